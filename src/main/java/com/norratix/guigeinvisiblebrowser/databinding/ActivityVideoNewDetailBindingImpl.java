/*
 * Binds the video detail screen's views to a page object and a view model. The page supplies click
 * handlers for three views. The view model's three LiveData values supply a visibility flag, the
 * title with formatted visit and collect counts, and the collect icon. Setters and LiveData
 * callbacks only set bits in mDirtyFlags and request a rebind; executeBindings later takes and
 * clears those bits under the lock and updates only the views whose mask matches. The avatar and
 * nickname views get randomly picked entries only when the full-invalidate bit 0x20 is set, so
 * they stay fixed across ordinary updates.
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsalia.common.util.CommonUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.norratix.guigeinvisiblebrowser.data.adapter.ViewAdapterKt;
import com.norratix.guigeinvisiblebrowser.util.AvatarNicknamePool;
import com.norratix.guigeinvisiblebrowser.util.CountFormatter;
import com.valtevio.chatrecordbackupassistant.databinding.ViewBindingAdapters;

import logging.LogHolder;

import io.legado.app.R;

import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import text.ByteStringUtils;

public class ActivityVideoNewDetailBindingImpl extends ActivityVideoNewDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings only needs the id table below.
        sIncludes = null;
        // These views have ids but no expressions. Each value is the view's slot in the bindings
        // array, placed after the expression-bound slots 0 to 9. The ids are the ones the base
        // class's field names come from.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.videoPlayer, 10);
        sViewsWithIds.put(R.id.headerLayout, 11);
        sViewsWithIds.put(R.id.layoutHandleRight, 12);
        sViewsWithIds.put(R.id.refreshLayoutView, 13);
        sViewsWithIds.put(R.id.nativeAdView, 14);
        sViewsWithIds.put(R.id.recyclerView, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 1 to 9 are the expression-bound views: 1 follows the open-VIP visibility condition, 2,
     * 8 and 9 take the three click listeners, 3 to 5 show title and counts, 6 and 7 show the
     * random avatar and nickname, and 8 also shows the collect icon.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final com.qmuiteam.qmui.widget.QMUIRadiusImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private OnClickListenerImpl mPageOnClickOpenVipAndroidViewViewOnClickListener;
    /**
     * Each listener object is created on the first bind that has a page and is then reused, with
     * setValue swapping in the current page.
     */
    private OnClickListenerImpl1 mPageOnClickCollectAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPageOnClickDownloadAndroidViewViewOnClickListener;

    public ActivityVideoNewDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: 0 to 9 for the root and the expression-bound views, 10 to 15 for the
        // id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityVideoNewDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, one per LiveData slot (0, 1, 2) that executeBindings
        // registers and onFieldChange dispatches on.
        super(bindingComponent, root, 3
            , (com.norratix.guigeinvisiblebrowser.util.HeaderLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[13]
            , (com.video.player.lib.view.VideoPlayerTrackView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // invalidateAll here schedules the first full bind once the views are mapped.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x20 is part of every mask tested in
                // executeBindings, so the next bind recomputes every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the branch bits ORed in only locally by executeBindings,
            // would mean work is queued. Those local bits never reach this field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 23 and 29 are the same ids the two setters pass to notifyPropertyChanged. Any other id
        // returns false and changes nothing.
        boolean variableSet = true;
        if (23 == variableId) {
            setPage((com.norratix.guigeinvisiblebrowser.module.dance.VideoDetailNewActivity) variable);
        }
        else if (29 == variableId) {
            setViewModel((com.norratix.guigeinvisiblebrowser.module.dance.VideoDetailNewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.norratix.guigeinvisiblebrowser.module.dance.VideoDetailNewActivity Page) {
        // The page is stored before its bit is set so the rebind reads the new value. Bit 0x8
        // affects only the click-listener block (mask 0x28).
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.module.dance.VideoDetailNewViewModel ViewModel) {
        // Bit 0x10 is in masks 0x31, 0x32 and 0x34, so a new view model re-runs all three LiveData
        // blocks and moves each registration to the new model's LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. Each slot maps to
        // its own dirty bit: 0 to 0x1, 1 to 0x2, 2 to 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOVideoPlayCompleteStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelOVideoDetailBean((androidx.lifecycle.MutableLiveData<com.norratix.guigeinvisiblebrowser.data.bean.dance.VideoBean>) object, fieldId);
            case 2 :
                return onChangeViewModelOVideoCollectStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOVideoPlayCompleteStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOVideoPlayCompleteStatus, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports. Any other id returns false and
        // leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOVideoDetailBean(androidx.lifecycle.MutableLiveData<com.norratix.guigeinvisiblebrowser.data.bean.dance.VideoBean> ViewModelOVideoDetailBean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOVideoCollectStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOVideoCollectStatus, int fieldId) {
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
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and causes another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norratix.guigeinvisiblebrowser.module.dance.VideoDetailNewActivity page = mPage;
        com.norratix.guigeinvisiblebrowser.module.dance.VideoDetailNewViewModel viewModel = mViewModel;
        android.view.View.OnClickListener pageOpenVipAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener pageCollectAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener pageDownloadAndroidViewViewOnClickListener = null;
        boolean aBoolean = false;
        java.lang.String viewModelOVideoDetailBeanViewModelTitle = null;
        java.lang.String viewModelOVideoDetailBeanStringOfViewModelVisitCount = null;
        java.lang.String viewModelOVideoDetailBeanStringOfViewModelCollectCount = null;
        android.graphics.drawable.Drawable mboundView8CollectDrawable = null;

        // Mask 0x28 is the page bit 0x8 or full invalidation 0x20. With a null page all three
        // listeners stay null and the views get null click handlers.
        if ((dirtyFlags & 0x28L) != 0) {
            if (page != null) {
                // read page::onClickOpenVip
                pageOpenVipAndroidViewViewOnClickListener = ((mPageOnClickOpenVipAndroidViewViewOnClickListener == null) ? (mPageOnClickOpenVipAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPageOnClickOpenVipAndroidViewViewOnClickListener).setValue(page);
                // read page::onClickCollect
                pageCollectAndroidViewViewOnClickListener = ((mPageOnClickCollectAndroidViewViewOnClickListener == null) ? (mPageOnClickCollectAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPageOnClickCollectAndroidViewViewOnClickListener).setValue(page);
                // read page::onClickDownload
                pageDownloadAndroidViewViewOnClickListener = ((mPageOnClickDownloadAndroidViewViewOnClickListener == null) ? (mPageOnClickDownloadAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPageOnClickDownloadAndroidViewViewOnClickListener).setValue(page);
            }
        }
        // Mask 0x37 covers the three LiveData bits plus the view model bit 0x10 and 0x20. The
        // inner blocks then narrow to one LiveData each.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelOVideoPlayCompleteStatus1 = null;
                java.lang.Boolean viewModelOVideoPlayCompleteStatus = null;

                if (viewModel != null) {
                    // read viewModel.oVideoPlayCompleteStatus
                    viewModelOVideoPlayCompleteStatus1 = viewModel.getOVideoPlayCompleteStatus();
                }
                // Runs even when the view model is null. Registering null in slot 0 drops any
                // observer from an earlier view model.
                updateLiveDataRegistration(0, viewModelOVideoPlayCompleteStatus1);

                if (viewModelOVideoPlayCompleteStatus1 != null) {
                    // read viewModel.oVideoPlayCompleteStatus.getValue()
                    viewModelOVideoPlayCompleteStatus = viewModelOVideoPlayCompleteStatus1.getValue();
                }

                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.oVideoPlayCompleteStatus.getValue())
                boolean androidxDatabindingViewDataBindingSafeUnboxViewModelOVideoPlayCompleteStatus = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelOVideoPlayCompleteStatus);
                // safeUnbox turns a null Boolean into false. For example, with no value yet, the
                // status counts as not complete, this local is true, and visibility then depends
                // on shouldShowOpenVip.
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelOVideoPlayCompleteStatus) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }

                // shown only while playback is not complete and the shared check allows it
                aBoolean = androidxDatabindingViewDataBindingSafeUnboxViewModelOVideoPlayCompleteStatus && CommonUtils.shouldShowOpenVip();
            }
            // Mask 0x32: detail bean changed, view model changed, or full invalidation.
            if ((dirtyFlags & 0x32L) != 0) {
                androidx.lifecycle.LiveData<com.norratix.guigeinvisiblebrowser.data.bean.dance.VideoBean> viewModelOVideoDetailBean1 = null;
                com.norratix.guigeinvisiblebrowser.data.bean.dance.VideoBean viewModelOVideoDetailBeanGetValue = null;
                java.lang.Integer viewModelOVideoDetailBeanViewModelVisitCount = null;
                java.lang.Integer viewModelOVideoDetailBeanViewModelCollectCount = null;

                if (viewModel != null) {
                    // read viewModel.oVideoDetailBean
                    viewModelOVideoDetailBean1 = viewModel.getOVideoDetailBean();
                }
                // Slot 1 is registered, or cleared when there is no view model, before the value
                // is read, so later bean updates trigger onFieldChange.
                updateLiveDataRegistration(1, viewModelOVideoDetailBean1);

                if (viewModelOVideoDetailBean1 != null) {
                    // read viewModel.oVideoDetailBean.getValue()
                    viewModelOVideoDetailBeanGetValue = viewModelOVideoDetailBean1.getValue();
                }

                // With no bean, the title stays null and both counts stay null. safeUnbox then
                // yields 0, so both count views show CountFormatter.format(0).
                if (viewModelOVideoDetailBeanGetValue != null) {
                    // read viewModel.oVideoDetailBean.getValue().visitCount
                    viewModelOVideoDetailBeanViewModelVisitCount = viewModelOVideoDetailBeanGetValue.getVisitCount();
                    // read viewModel.oVideoDetailBean.getValue().title
                    viewModelOVideoDetailBeanViewModelTitle = viewModelOVideoDetailBeanGetValue.getTitle();
                    // read viewModel.oVideoDetailBean.getValue().collectCount
                    viewModelOVideoDetailBeanViewModelCollectCount = viewModelOVideoDetailBeanGetValue.getCollectCount();
                }

                viewModelOVideoDetailBeanStringOfViewModelVisitCount = CountFormatter.format(androidx.databinding.ViewDataBinding.safeUnbox(viewModelOVideoDetailBeanViewModelVisitCount));
                viewModelOVideoDetailBeanStringOfViewModelCollectCount = CountFormatter.format(androidx.databinding.ViewDataBinding.safeUnbox(viewModelOVideoDetailBeanViewModelCollectCount));
            }
            // Mask 0x34. A null collect status unboxes to false, which selects the second drawable
            // id.
            if ((dirtyFlags & 0x34L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelOVideoCollectStatus1 = null;
                java.lang.Boolean viewModelOVideoCollectStatus = null;

                if (viewModel != null) {
                    // read viewModel.oVideoCollectStatus
                    viewModelOVideoCollectStatus1 = viewModel.getOVideoCollectStatus();
                }
                updateLiveDataRegistration(2, viewModelOVideoCollectStatus1);

                if (viewModelOVideoCollectStatus1 != null) {
                    // read viewModel.oVideoCollectStatus.getValue()
                    viewModelOVideoCollectStatus = viewModelOVideoCollectStatus1.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.oVideoCollectStatus.getValue())
                boolean androidxDatabindingViewDataBindingSafeUnboxViewModelOVideoCollectStatus = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOVideoCollectStatus);
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelOVideoCollectStatus) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }

                // collected and not-collected icons
                mboundView8CollectDrawable = androidxDatabindingViewDataBindingSafeUnboxViewModelOVideoCollectStatus ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView8.getContext(), 2131231547) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView8.getContext(), 2131231546);
            }
        }

        // The visibility adapter runs only when the play-complete value, the view model or full
        // invalidation changed. The open-VIP container then shows or hides by aBoolean.
        if ((dirtyFlags & 0x31L) != 0) {
            ViewBindingAdapters.setVisible(this.mboundView1, aBoolean);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            ViewBindingAdapters.setOnClick(this.mboundView2, ((android.view.View.OnClickListener) pageOpenVipAndroidViewViewOnClickListener));
            ViewBindingAdapters.setOnClick(this.mboundView8, ((android.view.View.OnClickListener) pageCollectAndroidViewViewOnClickListener));
            ViewBindingAdapters.setOnClick(this.mboundView9, ((android.view.View.OnClickListener) pageDownloadAndroidViewViewOnClickListener));
        }
        // Title and both counts are written together, since all three come from the same bean
        // read.
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelOVideoDetailBeanViewModelTitle);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelOVideoDetailBeanStringOfViewModelVisitCount);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelOVideoDetailBeanStringOfViewModelCollectCount);
        }
        // Only full invalidation reaches this block: the constructor's invalidateAll or an
        // explicit later call. So avatar and nickname are picked once per full bind, not on data
        // changes.
        if ((dirtyFlags & 0x20L) != 0) {
            // random avatar and nickname for the displayed user
            int randomUserFaceIndex = RandomKt.Random(System.currentTimeMillis()).nextInt(19);
            LogHolder.Logger logger = LogHolder.logger;
            logger.debug(ByteStringUtils.concat("randomUserFaceResId index\uff1a", randomUserFaceIndex));
            ViewAdapterKt.bindImageSrcResId(this.mboundView6, AvatarNicknamePool.faceResIds.get(randomUserFaceIndex));
            // IntRange(0, 19) is inclusive, so the index is 0 to 19 and nickNames needs at least
            // 20 entries. The index is independent of the avatar index.
            int randomUserNickNameIndex = RangesKt.random(new IntRange(0, 19), Random.Default);
            logger.debug(ByteStringUtils.concat("randomUserNickName index\uff1a", randomUserNickNameIndex));
            TextViewBindingAdapter.setText(this.mboundView7, AvatarNicknamePool.nickNames.get(randomUserNickNameIndex));
        }
        // The drawable is placed above the collect view's text and changes only when collect
        // status, view model or full invalidation triggers mask 0x34.
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.mboundView8, mboundView8CollectDrawable);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The page that receives the open-VIP click. It is replaced on every bind that has a page.
         */
        private com.norratix.guigeinvisiblebrowser.module.dance.VideoDetailNewActivity value;
        /**
         * Returning null for a null page lets the caller pass null as the listener instead of one
         * that would call into a missing page.
         */
        public OnClickListenerImpl setValue(com.norratix.guigeinvisiblebrowser.module.dance.VideoDetailNewActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the page first, then reports the clicked view to the
            // ThinkingData auto-track helper with an empty string argument.
            com.norratix.guigeinvisiblebrowser.module.dance.VideoDetailNewActivity vmOnClickOpenVipAndroidViewView = this.value;
            vmOnClickOpenVipAndroidViewView.onClickOpenVip(arg0);
            cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper.trackViewOnClick(arg0, "");
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but forwards to the page's onClickCollect.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.norratix.guigeinvisiblebrowser.module.dance.VideoDetailNewActivity value;
        public OnClickListenerImpl1 setValue(com.norratix.guigeinvisiblebrowser.module.dance.VideoDetailNewActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            com.norratix.guigeinvisiblebrowser.module.dance.VideoDetailNewActivity vmOnClickCollectAndroidViewView = this.value;
            vmOnClickCollectAndroidViewView.onClickCollect(arg0);
            cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper.trackViewOnClick(arg0, "");
        }
    }
    /**
     * Same pattern again, forwarding to the page's onClickDownload.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.norratix.guigeinvisiblebrowser.module.dance.VideoDetailNewActivity value;
        public OnClickListenerImpl2 setValue(com.norratix.guigeinvisiblebrowser.module.dance.VideoDetailNewActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            com.norratix.guigeinvisiblebrowser.module.dance.VideoDetailNewActivity vmOnClickDownloadAndroidViewView = this.value;
            vmOnClickDownloadAndroidViewView.onClickDownload(arg0);
            cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper.trackViewOnClick(arg0, "");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
