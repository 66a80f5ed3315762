/*
 * Wires a data-bound list screen to its fragment and view model. Setters and LiveData change
 * callbacks OR bits into mDirtyFlags and ask for a rebind. executeBindings later takes and clears
 * those bits and refreshes only the views whose inputs changed. Three LiveData booleans are
 * observed through local field slots 0 to 2, and the listeners built from the page are cached in
 * three holder classes between passes. Button clicks go through ClickCallbacks back into
 * _internalCallbackOnClick, which reads the current page at click time.
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.norratix.guigeinvisiblebrowser.data.adapter.ViewAdapterKt;
import com.norratix.guigeinvisiblebrowser.module.privacy_video.PrivacyVideoListFragment;
import com.norratix.guigeinvisiblebrowser.module.privacy_video.PrivacyVideoListViewModel;
import com.valtevio.chatrecordbackupassistant.databinding.ViewBindingAdapters;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import io.legado.app.R;

import callback.ClickCallbacks;

/**
 * Binds the privacy video list screen. Three LiveData flags from the view model drive the title
 * text, the hint bar, the two bottom bars and the select-all icon. Five fixed buttons reach the
 * page through ClickCallbacks ids 1 to 5.
 */
@SuppressWarnings("unchecked")
public class PrivacyVideoFragmentListBindingImpl extends PrivacyVideoFragmentListBinding implements ClickCallbacks.ClickHandler {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the three view ids that carry no binding expression to fixed slots in the array
        // that mapBindings returns. The constructor reads slots 11, 12 and 13 back by these same
        // indexes, so changing one number here means changing the matching cast there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appPageStateContainer, 11);
        sViewsWithIds.put(R.id.refreshLayoutView, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Select-all icon; its drawable is swapped whenever the select-all flag or the view model
     * changes.
     */
    @NonNull
    private final ImageView mboundView10;
    /**
     * Title text whose label follows selectStatus and which also carries the select callback.
     */
    @NonNull
    private final TextView mboundView2;
    /**
     * Hint bar shown or hidden by oHintStatus.
     */
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final ImageView mboundView4;
    /**
     * Bar shown only while selectStatus is false; it also gets the click-scale effect and the add
     * callback.
     */
    @NonNull
    private final LinearLayout mboundView5;
    /**
     * Bar shown only while selectStatus is true; it holds the delete and export buttons.
     */
    @NonNull
    private final QMUIRoundLinearLayout mboundView6;
    @NonNull
    private final QMUIRoundButton mboundView7;
    @NonNull
    private final QMUIRoundButton mboundView8;
    @NonNull
    private final LinearLayout mboundView9;
    @NonNull
    private final QMUIRoundButton mboundView14;
    // variables
    private OnClickListenerImpl mPageOnClickCloseHintListenerAndroidViewViewOnClickListener;
    /**
     * Cached listener holders, created on the first pass that sees a non-null page and reused
     * afterwards; only their page is swapped through setValue.
     */
    private OnClickListenerImpl1 mPageOnClickBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPageOnClickAllSelectListenerAndroidViewViewOnClickListener;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback35;
    @Nullable
    private final View.OnClickListener mCallback33;
    @Nullable
    private final View.OnClickListener mCallback34;
    @Nullable
    private final View.OnClickListener mCallback32;
    @Nullable
    private final View.OnClickListener mCallback36;
    // dirty flags: 0x1 mAllSelectStatus, 0x2 oHintStatus, 0x4 selectStatus, 0x8 page, 0x10 viewModel, 0x20 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PrivacyVideoFragmentListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the total slot count, 0 to 14, so it must exceed the highest index in
        // sViewsWithIds and the rename button's 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PrivacyVideoFragmentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable slots, matching the three LiveData registrations
        // at indexes 0, 1 and 2 used by executeBindings and onFieldChange.
        super(bindingComponent, root, 3
            , (FrameLayout) bindings[11]
            , (RecyclerView) bindings[13]
            , (SwipeRefreshLayout) bindings[12]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (QMUIRoundLinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (QMUIRoundButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (QMUIRoundButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView14 = (QMUIRoundButton) bindings[14];
        this.mboundView14.setTag(null);
        // Stores this binding on the root view so that a later lookup on the same view finds it.
        setRootTag(root);
        // listeners
        mCallback35 = new ClickCallbacks(this, 4);
        // Each id picks a case in _internalCallbackOnClick: 1 select, 2 add, 3 delete, 4 export,
        // 5 rename.
        mCallback33 = new ClickCallbacks(this, 2);
        mCallback34 = new ClickCallbacks(this, 3);
        mCallback32 = new ClickCallbacks(this, 1);
        mCallback36 = new ClickCallbacks(this, 5);
        // Replaces the all-ones starting value of mDirtyFlags with the full-rebind bit alone and
        // schedules the first pass, which attaches the fixed callbacks once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: bits already pending are dropped, because 0x20 alone
                // passes every mask tested in executeBindings (0x28, 0x31, 0x32, 0x34, 0x37 and
                // 0x20).
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the full-rebind bit set by the
            // constructor, until executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 23 routes to setPage and 29 to setViewModel. Any other id leaves the binding
        // unchanged, and false tells the caller that the variable is not part of this layout.
        if (23 == variableId) {
            setPage((PrivacyVideoListFragment) variable);
        }
        else if (29 == variableId) {
            setViewModel((PrivacyVideoListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable PrivacyVideoListFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x8 alone passes only the 0x28 mask, so a new page rebuilds the three cached
            // listeners but re-reads no LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable PrivacyVideoListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 passes 0x31, 0x32 and 0x34, so swapping the view model re-reads and
            // re-registers all three LiveData fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for select-all, 1 for
        // hint and 2 for select. True means the change needs a rebind; an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMAllSelectStatus((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelOHintStatus((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectStatus((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMAllSelectStatus(MutableLiveData<Boolean> ViewModelMAllSelectStatus, int fieldId) {
        // Only fieldId 0, the id that LiveData changes arrive with, sets the flag. Other ids are
        // reported as not handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOHintStatus(MutableLiveData<Boolean> ViewModelOHintStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectStatus(MutableLiveData<Boolean> ViewModelSelectStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the pending bits and zeroes the field in one locked step. A change that lands
            // while the views are being updated therefore sets fresh bits for the next pass and is
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PrivacyVideoListFragment Page = mPage;
        PrivacyVideoListViewModel ViewModel = mViewModel;
        View.OnClickListener PagemPageOnClickCloseHintListenerAndroidViewViewOnClickListener = null;
        View.OnClickListener PagemPageOnClickBackAndroidViewViewOnClickListener = null;
        View.OnClickListener PagemPageOnClickAllSelectListenerAndroidViewViewOnClickListener = null;
        LiveData<Boolean> ViewModelMAllSelectStatus = null;
        LiveData<Boolean> ViewModelOHintStatus = null;
        LiveData<Boolean> ViewModelSelectStatus = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelMAllSelectStatusGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelOHintStatusGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSelectStatusGetValue = false;
        boolean ViewModelSelectStatusGetValueNot = false;
        String ViewModelSelectStatusGetValue完成ViewModelSelectStatusGetValue编辑 = null;
        Drawable ViewModelMAllSelectStatusGetValueDrawable = null;

        // Runs on a page change or a full rebind. With a null page the three locals stay null, and
        // the click setters further down receive null listeners.
        if ((dirtyFlags & 0x28L) != 0 && Page != null) {
            // read Page::onClickCloseHintListener
            PagemPageOnClickCloseHintListenerAndroidViewViewOnClickListener = (((mPageOnClickCloseHintListenerAndroidViewViewOnClickListener == null) ? (mPageOnClickCloseHintListenerAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPageOnClickCloseHintListenerAndroidViewViewOnClickListener).setValue(Page));
            // read Page::onClickBack
            PagemPageOnClickBackAndroidViewViewOnClickListener = (((mPageOnClickBackAndroidViewViewOnClickListener == null) ? (mPageOnClickBackAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPageOnClickBackAndroidViewViewOnClickListener).setValue(Page));
            // read Page::onClickAllSelectListener
            PagemPageOnClickAllSelectListenerAndroidViewViewOnClickListener = (((mPageOnClickAllSelectListenerAndroidViewViewOnClickListener == null) ? (mPageOnClickAllSelectListenerAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPageOnClickAllSelectListenerAndroidViewViewOnClickListener).setValue(Page));
        }

        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.mAllSelectStatus
                        ViewModelMAllSelectStatus = ViewModel.getMAllSelectStatus();
                    }
                    // Registering null, as happens when the view model is null, drops the observer
                    // in slot 0. Registering a new LiveData replaces the old one, so only the
                    // current view model's field reaches onFieldChange.
                    updateLiveDataRegistration(0, ViewModelMAllSelectStatus);


                    if (ViewModelMAllSelectStatus != null) {
                        // read ViewModel.mAllSelectStatus.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelMAllSelectStatusGetValue = ViewDataBinding.safeUnbox(ViewModelMAllSelectStatus.getValue());
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelMAllSelectStatusGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelMAllSelectStatusGetValue) {
                        // True picks the first of the two drawables. With no view model or a null
                        // value the flag is false and the second drawable is used.
                        ViewModelMAllSelectStatusGetValueDrawable = AppCompatResources.getDrawable(mboundView10.getContext(), 2131231667);
                    } else {
                        ViewModelMAllSelectStatusGetValueDrawable = AppCompatResources.getDrawable(mboundView10.getContext(), 2131231668);
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.oHintStatus
                        ViewModelOHintStatus = ViewModel.getOHintStatus();
                    }
                    // Slot 1 must match case 1 in onFieldChange, which sets 0x2 when this LiveData
                    // changes.
                    updateLiveDataRegistration(1, ViewModelOHintStatus);


                    if (ViewModelOHintStatus != null) {
                        // read ViewModel.oHintStatus.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelOHintStatusGetValue = ViewDataBinding.safeUnbox(ViewModelOHintStatus.getValue());
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.selectStatus
                        ViewModelSelectStatus = ViewModel.getSelectStatus();
                    }
                    updateLiveDataRegistration(2, ViewModelSelectStatus);


                    if (ViewModelSelectStatus != null) {
                        // read ViewModel.selectStatus.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelSelectStatusGetValue = ViewDataBinding.safeUnbox(ViewModelSelectStatus.getValue());
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelSelectStatusGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelSelectStatusGetValue) {
                        // Title label: the first string while selectStatus is true, and the second
                        // otherwise, including when the value is null.
                        ViewModelSelectStatusGetValue完成ViewModelSelectStatusGetValue编辑 = "完成";
                    } else {
                        ViewModelSelectStatusGetValue完成ViewModelSelectStatusGetValue编辑 = "编辑";
                    }

                    // Inverse of selectStatus, so the two bottom bars are never shown together.
                    // With selectStatus true the round bar is visible and the other bar is hidden;
                    // with false it is the reverse.
                    ViewModelSelectStatusGetValueNot = ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxViewModelSelectStatusGetValue);
            }
        }

        // The three page listeners go to the back row, the hint close icon and the select-all row.
        // They are rewritten only on a page change or a full rebind.
        if ((dirtyFlags & 0x28L) != 0) {
            ViewBindingAdapters.setClickListener(this.mboundView1, PagemPageOnClickBackAndroidViewViewOnClickListener);
            ViewBindingAdapters.setClickListener(this.mboundView4, PagemPageOnClickCloseHintListenerAndroidViewViewOnClickListener);
            ViewBindingAdapters.setClickListener(this.mboundView9, PagemPageOnClickAllSelectListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView10, ViewModelMAllSelectStatusGetValueDrawable);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, ViewModelSelectStatusGetValue完成ViewModelSelectStatusGetValue编辑);
            ViewBindingAdapters.setVisible(this.mboundView5, ViewModelSelectStatusGetValueNot);
            ViewBindingAdapters.setVisible(this.mboundView6, androidxDatabindingViewDataBindingSafeUnboxViewModelSelectStatusGetValue);
        }
        // These five buttons use fixed ClickCallbacks that read mPage themselves when clicked.
        // They are attached once on a full rebind and need no refresh when the page changes.
        if ((dirtyFlags & 0x20L) != 0) {
            ViewBindingAdapters.setClickListener(this.mboundView2, this.mCallback32);
            ViewAdapterKt.bindClickScale(this.mboundView5, 0.8f);
            ViewBindingAdapters.setClickListener(this.mboundView5, this.mCallback33);
            ViewBindingAdapters.setClickListener(this.mboundView7, this.mCallback34);
            ViewBindingAdapters.setClickListener(this.mboundView8, this.mCallback35);
            ViewBindingAdapters.setClickListener(this.mboundView14, this.mCallback36);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Passes false when the view model or its value is null.
            ViewBindingAdapters.setVisible(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxViewModelOHintStatusGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id given to each ClickCallbacks in the constructor. An id outside 1 to 5
        // matches no case, and a null page makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                PrivacyVideoListFragment Page = mPage;
                if (Page != null) {
                    Page.onClickSelect();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                PrivacyVideoListFragment Page = mPage;
                if (Page != null) {
                    Page.adOnClickAdd();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                PrivacyVideoListFragment Page = mPage;
                if (Page != null) {
                    Page.onClickDelete();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                PrivacyVideoListFragment Page = mPage;
                if (Page != null) {
                    Page.onClickExport();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                PrivacyVideoListFragment Page = mPage;
                if (Page != null) {
                    Page.onClickRename();
                }
                break;
            }
        }
    }

    /**
     * Reusable listener holder that calls the page's close-hint handler and then reports the click
     * to the tracking helper with an empty label.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{

        private PrivacyVideoListFragment value;


        @Override
        public void onClick(View arg0) {
            this.value.onClickCloseHintListener(arg0); ThinkingDataAutoTrackHelper.trackViewOnClick(arg0, "");
        }

        public OnClickListenerImpl setValue(PrivacyVideoListFragment value) {
            this.value = value;
            // Returns null for a null page, so the caller gets no listener rather than one holding
            // nothing.
            return value == null ? null : this;
        }
    }
    /**
     * Same shape as OnClickListenerImpl, but it calls the page's back handler.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{

        private PrivacyVideoListFragment value;


        @Override
        public void onClick(View arg0) {
            this.value.onClickBack(arg0); ThinkingDataAutoTrackHelper.trackViewOnClick(arg0, "");
        }

        public OnClickListenerImpl1 setValue(PrivacyVideoListFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same shape again, calling the page's select-all handler.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener{

        private PrivacyVideoListFragment value;


        @Override
        public void onClick(View arg0) {
            this.value.onClickAllSelectListener(arg0); ThinkingDataAutoTrackHelper.trackViewOnClick(arg0, "");
        }

        public OnClickListenerImpl2 setValue(PrivacyVideoListFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
