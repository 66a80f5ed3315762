/*
 * Binds a screen layout to a MineFragment (the page) and a MineViewModel: it wires click handlers
 * and fills a user header, a membership block and five included mine_item rows. Setters and
 * LiveData change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later snapshots those bits, recomputes only the values whose inputs changed, writes them to the
 * views, then runs the included bindings. Bit 0x1 marks oIsNeedUpdate changed, 0x2 oUser, 0x4 the
 * page, 0x8 the view model and 0x10 a full refresh; higher bits record which side of a conditional
 * was taken within one pass.
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.legado.app.R;

import callback.ClickCallbacks;

/**
 * Implements ClickHandler so that the three ClickCallbacks built in the constructor, each given
 * this object and a source id, can be handled by _internalCallbackOnClick.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding implements ClickCallbacks.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Describes the includes of a 21-slot binding array, the same count passed to mapBindings;
        // each setIncludes call gives the parent slot, the included layout names, the slots their
        // child bindings land in and their layout ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        // Parent slot 9 holds two mine_item rows stored at slots 15 and 16, which the constructor
        // reads as mboundView91 and mboundView92; slot 10 feeds slots 17 and 18, and slot 11 feeds
        // slot 19.
        sIncludes.setIncludes(9, 
            new String[] {"mine_item", "mine_item"},
            new int[] {15, 16},
            new int[] {com.norratix.guigeinvisiblebrowser.R.layout.mine_item,
                com.norratix.guigeinvisiblebrowser.R.layout.mine_item});
        sIncludes.setIncludes(10, 
            new String[] {"mine_item", "mine_item"},
            new int[] {17, 18},
            new int[] {com.norratix.guigeinvisiblebrowser.R.layout.mine_item,
                com.norratix.guigeinvisiblebrowser.R.layout.mine_item});
        sIncludes.setIncludes(11, 
            new String[] {"mine_item"},
            new int[] {19},
            new int[] {com.norratix.guigeinvisiblebrowser.R.layout.mine_item});
        // Lists views that have an id but no binding expression; the single entry sends that view
        // id to slot 20, which the constructor passes to the superclass as its FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131361835, 20);
    }
    /**
     * Bound views are named after their slot in the bindings array, so mboundView12 is
     * bindings[12]; included bindings use the parent slot plus a running digit, so mboundView101
     * and mboundView102 are the two rows under slot 10.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @Nullable
    private final com.norratix.guigeinvisiblebrowser.databinding.MineItemBinding mboundView101;
    @Nullable
    private final com.norratix.guigeinvisiblebrowser.databinding.MineItemBinding mboundView102;
    @NonNull
    private final android.widget.FrameLayout mboundView11;
    @Nullable
    private final com.norratix.guigeinvisiblebrowser.databinding.MineItemBinding mboundView111;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final com.qmuiteam.qmui.widget.QMUIRadiusImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    @Nullable
    private final com.norratix.guigeinvisiblebrowser.databinding.MineItemBinding mboundView91;
    @Nullable
    private final com.norratix.guigeinvisiblebrowser.databinding.MineItemBinding mboundView92;
    /**
     * These callbacks carry a fixed source id rather than a fragment reference, so they read mPage
     * when clicked, not when bound.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
        /**
         * Each listener object is created the first time a non-null page is bound and is then
         * reused; later passes only repoint it at the current fragment through setValue.
         */
        private OnClickListenerImpl mPageOnClickPrivacyListAndroidViewViewOnClickListener;
        private OnClickListenerImpl1 mPageOnClickVipAndroidViewViewOnClickListener;
        private OnClickListenerImpl2 mPageOnClickLoginAndroidViewViewOnClickListener;
        private OnClickListenerImpl3 mPageOnClickContactAndroidViewViewOnClickListener;
        private OnClickListenerImpl4 mPageOnTeenagerAndroidViewViewOnClickListener;
        private OnClickListenerImpl5 mPageOnClickUpdateAndroidViewViewOnClickListener;

    /**
     * Walks the root view that is already inflated and collects its views and included bindings
     * into a 21-element array, which the private constructor then unpacks by slot.
     */
    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 tells the base class how many observable fields this binding tracks, matching
        // local field ids 0 and 1 used for the two LiveData registrations.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.TextView) bindings[13]
            );
        // Each setTag(null) clears the lookup tag that mapBindings used to find the view.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView101 = (com.norratix.guigeinvisiblebrowser.databinding.MineItemBinding) bindings[17];
        // setContainedBinding links the child row to this binding. The methods below call the five
        // included bindings without null checks, so slots 15 to 19 must be filled.
        setContainedBinding(this.mboundView101);
        this.mboundView102 = (com.norratix.guigeinvisiblebrowser.databinding.MineItemBinding) bindings[18];
        setContainedBinding(this.mboundView102);
        this.mboundView11 = (android.widget.FrameLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView111 = (com.norratix.guigeinvisiblebrowser.databinding.MineItemBinding) bindings[19];
        setContainedBinding(this.mboundView111);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView91 = (com.norratix.guigeinvisiblebrowser.databinding.MineItemBinding) bindings[15];
        setContainedBinding(this.mboundView91);
        this.mboundView92 = (com.norratix.guigeinvisiblebrowser.databinding.MineItemBinding) bindings[16];
        setContainedBinding(this.mboundView92);
        // teenager is a superclass field, one of the two views handed to super above; its tag is
        // cleared like the local views.
        this.teenager.setTag(null);
        // setRootTag stores this binding on the root view so that it can be looked up from the
        // view later.
        setRootTag(root);
        // listeners
        mCallback15 = new ClickCallbacks(this, 1);
        // The ids 1, 2 and 3 given to the three ClickCallbacks are the sourceId values switched on
        // in _internalCallbackOnClick, which call changeSearchEngine, gotoWallpaperListFragment
        // and onClickBack respectively.
        mCallback16 = new ClickCallbacks(this, 2);
        mCallback17 = new ClickCallbacks(this, 3);
        // Ends construction by marking everything dirty, so the first executeBindings pass fills
        // every view and attaches the static callbacks.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x10 rather than OR-ing it in. 0x10 is the full-refresh bit, and
     * every mask in executeBindings includes it (0x14, 0x19, 0x1a and 0x10 itself). The five
     * included rows are then invalidated so that they refresh in the same pass, and a rebind is
     * scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        mboundView91.invalidateAll();
        mboundView92.invalidateAll();
        mboundView101.invalidateAll();
        mboundView102.invalidateAll();
        mboundView111.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit, or if any included row still has
     * unbound changes; the own flags are read under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView91.hasPendingBindings()) {
            return true;
        }
        if (mboundView92.hasPendingBindings()) {
            return true;
        }
        if (mboundView101.hasPendingBindings()) {
            return true;
        }
        if (mboundView102.hasPendingBindings()) {
            return true;
        }
        if (mboundView111.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes generic variable ids to the typed setters: 23 is the page and 29 is the view model,
     * the same ids each setter passes to notifyPropertyChanged. Any other id returns false and
     * changes nothing. A variable of the wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setPage((com.norratix.guigeinvisiblebrowser.module.mine.MineFragment) variable);
        }
        else if (29 == variableId) {
            setViewModel((com.norratix.guigeinvisiblebrowser.module.mine.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the fragment and sets bit 0x4, which only the 0x14 mask sees, so the next pass
     * rebuilds and reattaches the six page listeners without recomputing any text. Passing null
     * leaves those listener locals null, so the affected views get a null listener.
     */
    @Override
    public void setPage(@Nullable com.norratix.guigeinvisiblebrowser.module.mine.MineFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * Stores the view model and sets bit 0x8, which lies in both 0x19 and 0x1a. The next pass
     * therefore re-reads both LiveData fields, re-registers observers on them and refreshes the
     * update color and all user text.
     */
    @Override
    public void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.module.mine.MineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the five included rows too, so any LiveData they bind follows the
     * same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView91.setLifecycleOwner(lifecycleOwner);
        mboundView92.setLifecycleOwner(lifecycleOwner);
        mboundView101.setLifecycleOwner(lifecycleOwner);
        mboundView102.setLifecycleOwner(lifecycleOwner);
        mboundView111.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called by the base class when an observed LiveData emits. localFieldId is the slot given to
     * updateLiveDataRegistration: 0 for oIsNeedUpdate and 1 for oUser. A true return makes the
     * base class schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOIsNeedUpdate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelOUser((androidx.lifecycle.MutableLiveData<com.welsalia.common.data.bean.User>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole value, marks bit 0x1; any other id is ignored and
     * reported as unhandled.
     */
    private boolean onChangeViewModelOIsNeedUpdate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOIsNeedUpdate, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Follows the same pattern and sets bit 0x2, so that the 0x1a branch re-reads the user on the
     * next pass.
     */
    private boolean onChangeViewModelOUser(androidx.lifecycle.MutableLiveData<com.welsalia.common.data.bean.User> ViewModelOUser, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Recomputes in dependency order: page listeners under 0x14, the update text color under 0x19,
     * user text under 0x1a, then values tied to branch bits, and finally writes the views.
     * Example: a new oUser value that is null sets 0x2, so 0x1a matches and the null check sets
     * 0x100. Status stays false, so the non-member join label, title and description are chosen,
     * mboundView7 is shown, and the name field gets the fixed literal for no user.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a change that arrives while views are
            // being written sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl pageOnClickPrivacyListAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 pageOnClickVipAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 pageOnClickLoginAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 pageOnClickContactAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 pageOnTeenagerAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 pageOnClickUpdateAndroidViewViewOnClickListener = null;
        int viewModelOIsNeedUpdateGetInt0RColorRedRColorTextColorGray = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelOIsNeedUpdate = null;
        java.lang.Boolean viewModelOIsNeedUpdateGetValue = null;
        boolean safeUnboxViewModelOIsNeedUpdateGetValue = false;
        androidx.lifecycle.LiveData<com.welsalia.common.data.bean.User> viewModelOUser = null;
        com.welsalia.common.data.bean.User viewModelOUserGet = null;
        boolean viewModelOUserGetJavaLangObjectNull = false;
        boolean viewModelOUserStatus = false;
        boolean viewModelOUserStatus2 = false;
        boolean viewModelOUserStatusNot = false;
        java.lang.String viewModelOUserGetAvatarUrl = null;
        java.lang.String joinText = null;
        java.lang.String memberTitle = null;
        java.lang.String memberDescription = null;
        java.lang.String viewModelOUserGetNickName = null;
        boolean viewModelOUserGetNickNameJavaLangObjectNull = false;
        java.lang.String viewModelOUserGetUsername = null;
        // Fields are copied to locals once, so the whole pass sees one page and one view model
        // even if a setter runs meanwhile.
        com.norratix.guigeinvisiblebrowser.module.mine.MineFragment Page = mPage;
        com.norratix.guigeinvisiblebrowser.module.mine.MineViewModel ViewModel = mViewModel;

        // 0x14 is the page bit (0x4) or full refresh (0x10). With a null page every listener local
        // stays null, and the write further down clears those click handlers.
        if ((dirtyFlags & 0x14L) != 0) {
            if (Page != null) {
                if (mPageOnClickPrivacyListAndroidViewViewOnClickListener == null) {
                    mPageOnClickPrivacyListAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the listener itself for a non-null fragment, so the local
                // becomes the cached instance, now pointing at Page.
                pageOnClickPrivacyListAndroidViewViewOnClickListener = mPageOnClickPrivacyListAndroidViewViewOnClickListener.setValue(Page);
                if (mPageOnClickVipAndroidViewViewOnClickListener == null) {
                    mPageOnClickVipAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                pageOnClickVipAndroidViewViewOnClickListener = mPageOnClickVipAndroidViewViewOnClickListener.setValue(Page);
                if (mPageOnClickLoginAndroidViewViewOnClickListener == null) {
                    mPageOnClickLoginAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                pageOnClickLoginAndroidViewViewOnClickListener = mPageOnClickLoginAndroidViewViewOnClickListener.setValue(Page);
                if (mPageOnClickContactAndroidViewViewOnClickListener == null) {
                    mPageOnClickContactAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                }
                pageOnClickContactAndroidViewViewOnClickListener = mPageOnClickContactAndroidViewViewOnClickListener.setValue(Page);
                if (mPageOnTeenagerAndroidViewViewOnClickListener == null) {
                    mPageOnTeenagerAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                }
                pageOnTeenagerAndroidViewViewOnClickListener = mPageOnTeenagerAndroidViewViewOnClickListener.setValue(Page);
                if (mPageOnClickUpdateAndroidViewViewOnClickListener == null) {
                    mPageOnClickUpdateAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                }
                pageOnClickUpdateAndroidViewViewOnClickListener = mPageOnClickUpdateAndroidViewViewOnClickListener.setValue(Page);
            }
        }
        // 0x1b covers both LiveData bits, the view model bit and full refresh; the two inner
        // checks split it into the update part (0x19) and the user part (0x1a).
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.oIsNeedUpdate
                        viewModelOIsNeedUpdate = ViewModel.getOIsNeedUpdate();
                    }
                    // Registers observation of the current LiveData in slot 0 and replaces any
                    // previous registration; when the view model is null, null is passed and the
                    // old observer is dropped.
                    updateLiveDataRegistration(0, viewModelOIsNeedUpdate);


                    if (viewModelOIsNeedUpdate != null) {
                        // read viewModel.oIsNeedUpdate.getValue()
                        viewModelOIsNeedUpdateGetValue = viewModelOIsNeedUpdate.getValue();
                    }

                    // read ViewDataBinding.safeUnbox(viewModel.oIsNeedUpdate.getValue())
                    safeUnboxViewModelOIsNeedUpdateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOIsNeedUpdateGetValue);
                if((dirtyFlags & 0x19L) != 0) {
                    if(safeUnboxViewModelOIsNeedUpdateGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // safeUnbox turns a null or false value into false, which gives the gray text
                    // color; only an explicit true gives red.
                    viewModelOIsNeedUpdateGetInt0RColorRedRColorTextColorGray = ((safeUnboxViewModelOIsNeedUpdateGetValue) ? (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView12, R.color.qmui_config_color_red)) : (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView12, R.color.text_color_gray)));
            }

            if ((dirtyFlags & 0x1aL) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.oUser
                        viewModelOUser = ViewModel.getOUser();
                    }
                    // Slot 1 holds the oUser observer; its changes arrive in onFieldChange as
                    // localFieldId 1.
                    updateLiveDataRegistration(1, viewModelOUser);


                    if (viewModelOUser != null) {
                        // read viewModel.oUser.getValue()
                        viewModelOUserGet = viewModelOUser.getValue();
                    }


                    // read (viewModel.oUser.getValue()) == (null)
                    viewModelOUserGetJavaLangObjectNull = (viewModelOUserGet) == (null);
                // Bit 0x100 marks a null user and 0x80 a present one; 0x80 is what later enables
                // the nickname lookup.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelOUserGetJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                        // With no user, status stays false and the avatar url stays null, so a
                        // signed-out state renders as a non-member with the default drawable.
                        if (viewModelOUserGet != null) {
                            // read viewModel.oUser.getValue().status
                            viewModelOUserStatus = viewModelOUserGet.getMStatus();
                            // read viewModel.oUser.getValue().avatarUrl
                            viewModelOUserGetAvatarUrl = viewModelOUserGet.getAvatarUrl();
                            // read viewModel.oUser.getValue().status
                            viewModelOUserStatus2 = viewModelOUserGet.getMStatus();
                        }
                    if((dirtyFlags & 0x1aL) != 0) {
                        // Bit 0x40 (member) enables the expiry-based description below, while 0x20
                        // (non-member) leaves the fixed description to be chosen at the later 0x1a
                        // step.
                        if(viewModelOUserStatus  ) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x800L;
                        }
                    }
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelOUserStatus2) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    // read !viewModel.oUser.getValue().status
                    viewModelOUserStatusNot = !viewModelOUserStatus;
                    // The join label and the title are fixed literals picked by the two status
                    // reads above; with no user, both take the non-member choice.
                    joinText = ((viewModelOUserStatus) ? ("已开通") : ("即刻开通"));
                    memberTitle = ((viewModelOUserStatus2) ? ("尊贵的VIP用户") : ("会员中心"));
            }
        }

        // 0xc0 is 0x40 or 0x80, bits that are set only inside the 0x1a branch when a user value
        // was present, so this block runs only for a non-null user. It reads oUser again in the
        // same way as above.
        if((dirtyFlags & 0xc0L) != 0) {
            if (ViewModel != null) {
                // read viewModel.oUser
                viewModelOUser = ViewModel.getOUser();
            }
            updateLiveDataRegistration(1, viewModelOUser);


                if (viewModelOUser != null) {
                    // read viewModel.oUser.getValue()
                    viewModelOUserGet = viewModelOUser.getValue();
                }
            // The description is built from the expiry label and the user's expire time only for
            // members (bit 0x40).
            if ((dirtyFlags & 0x40L) != 0) {
                // expiry label followed by viewModel.oUser.getValue().expireTime
                memberDescription = android.support.v4.media.a_2.f("会员到期时间：", viewModelOUserGet != null ? viewModelOUserGet.getExpireTime() : null);
            }
            // With a user present, a null nickname sets 0x10000 to request the username fallback;
            // otherwise 0x8000 keeps the nickname.
            if ((dirtyFlags & 0x80L) != 0) {
                if (viewModelOUserGet != null) {
                    // read viewModel.oUser.getValue().nickName
                    viewModelOUserGetNickName = viewModelOUserGet.getNickName();
                }
                viewModelOUserGetNickNameJavaLangObjectNull = (viewModelOUserGetNickName) == (null);
                if(viewModelOUserGetNickNameJavaLangObjectNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }

        // Non-members get the fixed description literal and members keep the expiry text built
        // above. Outside 0x1a the description is cleared, which has no effect because mboundView6
        // is written only under 0x1a.
        if ((dirtyFlags & 0x1aL) != 0) {
            if (!viewModelOUserStatus) {
                memberDescription = "开通会员畅享无限解压、压缩权益";
            }
        }
        else {
            memberDescription = null;
        }
        // The username is read only on the fallback path, so a user who has a nickname never
        // triggers getUsername.
        if ((dirtyFlags & 0x10000L) != 0) {
            if (viewModelOUserGet != null) {
                // read viewModel.oUser.getValue().username
                viewModelOUserGetUsername = viewModelOUserGet.getUsername();
            }
        }
        // The displayed name resolves as nickname, then username when the nickname is null, then
        // the fixed literal when there is no user. For example, nickname null with username set
        // sets 0x80 and 0x10000, so the username is shown; if both are null, the name text is
        // null.
        if ((dirtyFlags & 0x80L) != 0) {
            // fall back to the username when there is no nickname
            if (viewModelOUserGetNickNameJavaLangObjectNull) {
                viewModelOUserGetNickName = viewModelOUserGetUsername;
            }
        }
        else {
            viewModelOUserGetNickName = null;
        }
        // A null user overrides any name with the fixed literal, which is what mboundView3 shows
        // when no user is present.
        if ((dirtyFlags & 0x1aL) != 0) {
            if (viewModelOUserGetJavaLangObjectNull) {
                viewModelOUserGetNickName = "立即登录";
            }
        }
        else {
            viewModelOUserGetNickName = null;
        }
        // One-time setup on a full refresh: corner radii, the icons and titles of the included
        // rows, and the three id-based callbacks, none of which depend on page or view model
        // state.
        if ((dirtyFlags & 0x10L) != 0) {

            app.databinding.ViewBindingAdapters.setRadius(this.mboundView0, 0.0f);
            // The first two rows under slot 10 and mboundView14 use the callbacks with ids 1, 2
            // and 3, which look up mPage at click time; the other three rows get page listeners in
            // the 0x14 block.
            this.mboundView101.getRoot().setOnClickListener(mCallback15);
            this.mboundView101.setImgRes(com.norratix.guigeinvisiblebrowser.R.drawable.jiaocheng);
            this.mboundView101.setTitle("搜索引擎");
            this.mboundView102.getRoot().setOnClickListener(mCallback16);
            this.mboundView102.setImgRes(com.norratix.guigeinvisiblebrowser.R.drawable.image_fill_light);
            this.mboundView102.setTitle("壁纸设置");
            this.mboundView111.setImgRes(com.norratix.guigeinvisiblebrowser.R.drawable.phone_info_icon);
            this.mboundView111.setTitle("版本更新");
            com.valtevio.chatrecordbackupassistant.databinding.ViewBindingAdapters.setClickListener(this.mboundView14, mCallback17);
            app.databinding.ViewBindingAdapters.setRadius(this.mboundView7, 14.0f);
            this.mboundView91.setImgRes(com.norratix.guigeinvisiblebrowser.R.drawable.phone_contact);
            this.mboundView91.setTitle("联系我们");
            this.mboundView92.setImgRes(com.norratix.guigeinvisiblebrowser.R.drawable.des_clean);
            this.mboundView92.setTitle("隐私清单");
        }
        // Writes the page listeners computed earlier; when only the page changed, this block and
        // the included bindings are the only ones that run.
        if ((dirtyFlags & 0x14L) != 0) {
                    com.valtevio.chatrecordbackupassistant.databinding.ViewBindingAdapters.setClickListener(this.mboundView1, pageOnClickLoginAndroidViewViewOnClickListener);
                    this.mboundView111.getRoot().setOnClickListener(pageOnClickUpdateAndroidViewViewOnClickListener);
                    com.valtevio.chatrecordbackupassistant.databinding.ViewBindingAdapters.setClickListener(this.mboundView4, pageOnClickVipAndroidViewViewOnClickListener);
                    this.mboundView91.getRoot().setOnClickListener(pageOnClickContactAndroidViewViewOnClickListener);
                    this.mboundView92.getRoot().setOnClickListener(pageOnClickPrivacyListAndroidViewViewOnClickListener);
                    com.valtevio.chatrecordbackupassistant.databinding.ViewBindingAdapters.setClickListener(this.teenager, pageOnTeenagerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Written only when the update flag, the view model or full refresh changed.
            this.mboundView12.setTextColor(viewModelOIsNeedUpdateGetInt0RColorRedRColorTextColorGray);
        }
        // All user-driven views are written together, including mboundView7, which is visible only
        // while status is false, so it hides once the user becomes a member.
        if ((dirtyFlags & 0x1aL) != 0) {

            // The avatar url can be null (no user, or no url on the user); the icon_head drawable
            // is passed along with it.
            com.valtevio.chatrecordbackupassistant.databinding.ViewBindingAdapters.setImageUrl(this.mboundView2, viewModelOUserGetAvatarUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.icon_head));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelOUserGetNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, memberTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, memberDescription);
            com.valtevio.chatrecordbackupassistant.databinding.ViewBindingAdapters.setVisible(this.mboundView7, viewModelOUserStatusNot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, joinText);
        }
        // Included rows bind last, so the titles, icons and listeners set on them in this pass are
        // applied before this method returns.
        executeBindingsOn(mboundView91);
        executeBindingsOn(mboundView92);
        executeBindingsOn(mboundView101);
        executeBindingsOn(mboundView102);
        executeBindingsOn(mboundView111);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the fragment a click is forwarded to. onClick assumes it is non-null; setValue
         * ensures this for any listener actually handed out, because it returns null instead of
         * this when given null.
         */
        private com.norratix.guigeinvisiblebrowser.module.mine.MineFragment value;
        public OnClickListenerImpl setValue(com.norratix.guigeinvisiblebrowser.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the fragment first, then reports the click to
            // ThinkingDataAutoTrackHelper with an empty string.
            this.value.onClickPrivacyList(arg0);
            cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper.trackViewOnClick(arg0, "");
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to onClickVip; it is attached to
     * mboundView4.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.norratix.guigeinvisiblebrowser.module.mine.MineFragment value;
        public OnClickListenerImpl1 setValue(com.norratix.guigeinvisiblebrowser.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickVip(arg0);
            cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper.trackViewOnClick(arg0, "");
        }
    }
    /**
     * Forwards to onClickLogin; it is attached to mboundView1.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.norratix.guigeinvisiblebrowser.module.mine.MineFragment value;
        public OnClickListenerImpl2 setValue(com.norratix.guigeinvisiblebrowser.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickLogin(arg0);
            cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper.trackViewOnClick(arg0, "");
        }
    }
    /**
     * Forwards to onClickContact; it is attached to the root of the first row under slot 9.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.norratix.guigeinvisiblebrowser.module.mine.MineFragment value;
        public OnClickListenerImpl3 setValue(com.norratix.guigeinvisiblebrowser.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickContact(arg0);
            cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper.trackViewOnClick(arg0, "");
        }
    }
    /**
     * Forwards to onTeenager; it is attached to the teenager view.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.norratix.guigeinvisiblebrowser.module.mine.MineFragment value;
        public OnClickListenerImpl4 setValue(com.norratix.guigeinvisiblebrowser.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTeenager(arg0);
            cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper.trackViewOnClick(arg0, "");
        }
    }
    /**
     * Forwards to onClickUpdate; it is attached to the root of the single row under slot 11.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.norratix.guigeinvisiblebrowser.module.mine.MineFragment value;
        public OnClickListenerImpl5 setValue(com.norratix.guigeinvisiblebrowser.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickUpdate(arg0);
            cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper.trackViewOnClick(arg0, "");
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches by the id each ClickCallbacks was built with. mPage is read at click time, so
        // a page set after binding is still used and a null page makes the click do nothing; any
        // other id falls through without action.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // page
                com.norratix.guigeinvisiblebrowser.module.mine.MineFragment page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;



                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {


                    page.changeSearchEngine();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // page
                com.norratix.guigeinvisiblebrowser.module.mine.MineFragment page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;



                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {


                    page.gotoWallpaperListFragment();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // page
                com.norratix.guigeinvisiblebrowser.module.mine.MineFragment page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;



                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {


                    page.onClickBack();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
