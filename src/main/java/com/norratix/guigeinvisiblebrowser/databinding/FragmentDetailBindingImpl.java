/*
 * Binds a detail screen's views to a page object and a view model. The page supplies four click
 * actions, and the view model supplies three LiveData values: a novel, an on-shelf flag and a
 * downloaded flag. Each setter and each LiveData change ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock and refreshes only the
 * views whose bits are set. Bits 0x1, 0x2 and 0x4 are the three LiveData slots, 0x8 is the page,
 * 0x10 is the view model and 0x20 is a full invalidation, so each mask tested below is a union of
 * these.
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.valtevio.chatrecordbackupassistant.databinding.ViewBindingAdapters;

public class FragmentDetailBindingImpl extends FragmentDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // One view is found by id rather than by tag and is placed in binding slot 10, which the
        // constructor hands to the base class as its FrameLayout field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131361894, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final com.qmuiteam.qmui.widget.QMUIRadiusImageView2 mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.Button mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private Function0Impl2 mPageOnClickAddToBookshelfKotlinJvmFunctionsFunction0;
    /**
     * The listener objects are cached across rebinds, so a new page only re-points them instead of
     * allocating fresh ones. Each stays null until a non-null page is first bound.
     */
    private Function0Impl1 mPageOnClickBackKotlinJvmFunctionsFunction0;
    private Function0Impl3 mPageOnClickDownloadKotlinJvmFunctionsFunction0;
    private Function0Impl mPageOnClickReadNowKotlinJvmFunctionsFunction0;

    /**
     * Maps the inflated root into 11 slots, 0 to 9 by tag and 10 by id, and passes them to the
     * private constructor.
     */
    public FragmentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching the LiveData registrations 0 to 2 made
        // in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tags were only needed to locate the views, so each is cleared once its view is held
        // in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first bind pass never sees an
        // unset view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x20 replaces every other bit, including the all-ones start value. Because
        // 0x20 alone satisfies every mask tested in executeBindings, the next pass refreshes
        // everything.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a bind pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 23 and 29 are the same ids that setPage and setViewModel pass to
        // notifyPropertyChanged. Any other id leaves state untouched and returns false.
        boolean variableSet = true;
        if (23 == variableId) {
            setPage((com.norratix.guigeinvisiblebrowser.module.book.DetailFragment) variable);
        }
        else if (29 == variableId) {
            setViewModel((com.norratix.guigeinvisiblebrowser.module.book.DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.norratix.guigeinvisiblebrowser.module.book.DetailFragment Page) {
        // The field is written before the bit is set, so a pass triggered by the bit reads the new
        // page. Bit 0x8 only reaches the click-listener block, since mask 0x28 is the only mask
        // that contains it.
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.module.book.DetailViewModel ViewModel) {
        // Bit 0x10 is in masks 0x31, 0x32 and 0x34, so a new view model re-reads and re-registers
        // all three LiveData values but leaves the click listeners alone. Example: after
        // setViewModel alone, dirty is 0x10; 0x10 & 0x28 is 0, so no listeners are rebound, while
        // 0x10 & 0x31 is 0x10, so the novel views refresh.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for novel, 1 for onShelf
        // and 2 for downloaded. A true result marks the binding as needing a rebind, and unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNovel((androidx.lifecycle.MutableLiveData<com.norratix.guigeinvisiblebrowser.data.bean.Novel>) object, fieldId);
            case 1 :
                return onChangeViewModelOnShelf((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelDownloaded((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNovel(androidx.lifecycle.MutableLiveData<com.norratix.guigeinvisiblebrowser.data.bean.Novel> ViewModelNovel, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports a change; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnShelf(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOnShelf, int fieldId) {
        // Follows the same rule as the novel slot, but sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDownloaded(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDownloaded, int fieldId) {
        // Follows the same rule as the novel slot, but sets bit 0x4.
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
        // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits and
        // leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The page and view model are read once, so a single pass uses one consistent pair even if
        // a setter runs meanwhile.
        com.norratix.guigeinvisiblebrowser.module.book.DetailFragment page = mPage;
        com.norratix.guigeinvisiblebrowser.module.book.DetailViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.norratix.guigeinvisiblebrowser.data.bean.Novel> viewModelNovel = null;
        com.norratix.guigeinvisiblebrowser.data.bean.Novel viewModelNovelGetValue = null;
        boolean refNovelFlag = false;
        java.lang.String viewModelNovelImg = null;
        java.lang.String viewModelNovelTitle = null;
        java.lang.String viewModelNovelJs = null;
        java.lang.String viewModelNovelAuthor = null;
        java.lang.String viewModelNovelType = null;
        java.lang.String viewModelNovelAuthor1 = null;
        java.lang.String viewModelNovelJsTrim = null;
        java.lang.String viewModelNovelTypeJavaLangStringEndComNorratixGuigeinvisiblebrowserAuthorGetResourcesGetStringIoLegadoAppREnd = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelOnShelf = null;
        boolean viewModelOnShelfGetValue = false;
        java.lang.String viewModelOnShelfEmpty = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDownloaded = null;
        boolean viewModelDownloadedGetValue = false;
        java.lang.String viewModelDownloadedBooleanDtDownloadedEmpty = null;
        // These locals stay null unless a non-null page is bound, and null is then what the click
        // adapters receive.
        Function0Impl mPageOnClickReadNowKotlinJvmFunctionsFunction0 = null;
        Function0Impl1 mPageOnClickBackKotlinJvmFunctionsFunction0 = null;
        Function0Impl2 mPageOnClickAddToBookshelfKotlinJvmFunctionsFunction0 = null;
        Function0Impl3 mPageOnClickDownloadKotlinJvmFunctionsFunction0 = null;

        // 0x28 is the page bit (0x8) or full invalidation (0x20).
        if ((dirtyFlags & 0x28L) != 0) {



                if (page != null) {
                    // read page::onClickReadNow
                    Function0Impl pageOnClickReadNowKotlinJvmFunctionsFunction0 = this.mPageOnClickReadNowKotlinJvmFunctionsFunction0;
                    if (pageOnClickReadNowKotlinJvmFunctionsFunction0 == null) {
                        pageOnClickReadNowKotlinJvmFunctionsFunction0 = new Function0Impl();
                        this.mPageOnClickReadNowKotlinJvmFunctionsFunction0 = pageOnClickReadNowKotlinJvmFunctionsFunction0;
                    }
                    // setValue points the cached object at the current page and returns it. For a
                    // null page it would return null, though the surrounding check already
                    // excludes that case.
                    mPageOnClickReadNowKotlinJvmFunctionsFunction0 = pageOnClickReadNowKotlinJvmFunctionsFunction0.setValue(page);
                    // read page::onClickBack
                    Function0Impl1 pageOnClickBackKotlinJvmFunctionsFunction0 = this.mPageOnClickBackKotlinJvmFunctionsFunction0;
                    if (pageOnClickBackKotlinJvmFunctionsFunction0 == null) {
                        pageOnClickBackKotlinJvmFunctionsFunction0 = new Function0Impl1();
                        this.mPageOnClickBackKotlinJvmFunctionsFunction0 = pageOnClickBackKotlinJvmFunctionsFunction0;
                    }
                    mPageOnClickBackKotlinJvmFunctionsFunction0 = pageOnClickBackKotlinJvmFunctionsFunction0.setValue(page);
                    // read page::onClickAddToBookshelf
                    Function0Impl2 pageOnClickAddToBookshelfKotlinJvmFunctionsFunction0 = this.mPageOnClickAddToBookshelfKotlinJvmFunctionsFunction0;
                    if (pageOnClickAddToBookshelfKotlinJvmFunctionsFunction0 == null) {
                        pageOnClickAddToBookshelfKotlinJvmFunctionsFunction0 = new Function0Impl2();
                        this.mPageOnClickAddToBookshelfKotlinJvmFunctionsFunction0 = pageOnClickAddToBookshelfKotlinJvmFunctionsFunction0;
                    }
                    mPageOnClickAddToBookshelfKotlinJvmFunctionsFunction0 = pageOnClickAddToBookshelfKotlinJvmFunctionsFunction0.setValue(page);
                    // read page::onClickDownload
                    Function0Impl3 pageOnClickDownloadKotlinJvmFunctionsFunction0 = this.mPageOnClickDownloadKotlinJvmFunctionsFunction0;
                    if (pageOnClickDownloadKotlinJvmFunctionsFunction0 == null) {
                        pageOnClickDownloadKotlinJvmFunctionsFunction0 = new Function0Impl3();
                        this.mPageOnClickDownloadKotlinJvmFunctionsFunction0 = pageOnClickDownloadKotlinJvmFunctionsFunction0;
                    }
                    mPageOnClickDownloadKotlinJvmFunctionsFunction0 = pageOnClickDownloadKotlinJvmFunctionsFunction0.setValue(page);
                }
        }

        // 0x37 covers the three LiveData bits, the view model bit and full invalidation, which is
        // every bit except the page bit.
        if (((dirtyFlags & 0x37L)) != 0) {

                // 0x31 is the novel slot, the view model or full invalidation.
                if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.novel
                        viewModelNovel = viewModel.getNovel();
                    }
                    // Registration runs even when viewModelNovel is null, so slot 0 always follows
                    // whatever the current view model provides, including nothing.
                    updateLiveDataRegistration(0, viewModelNovel);


                    if (viewModelNovel != null) {
                        // read viewModel.novel.getValue()
                        viewModelNovelGetValue = viewModelNovel.getValue();
                    }


                    // With no novel value, all five field strings stay null and refNovelFlag is
                    // false, yet the author line below is still built from a null author. Example:
                    // author "A" gives the fixed prefix + "A" + " · " + the end string, which is
                    // shown in view 3.
                    if (viewModelNovelGetValue != null) {
                        // read viewModel.novel.getValue().img
                        viewModelNovelImg = viewModelNovelGetValue.getImg();
                        // read viewModel.novel.getValue().title
                        viewModelNovelTitle = viewModelNovelGetValue.getTitle();
                        // read viewModel.novel.getValue().js
                        viewModelNovelJs = viewModelNovelGetValue.getJs();
                        // read viewModel.novel.getValue().author
                        viewModelNovelAuthor = viewModelNovelGetValue.getAuthor();
                        // read viewModel.novel.getValue().type
                        viewModelNovelType = viewModelNovelGetValue.getType();
                    }

                    // read viewModel.novel.getValue() != null
                    refNovelFlag = (viewModelNovelGetValue) != (null);

                    // read "作者：" + viewModel.novel.getValue().author
                    viewModelNovelAuthor1 = "\u4f5c\u8005\uff1a" + viewModelNovelAuthor;

                    // read viewModel.novel.getValue().js.trim()
                    viewModelNovelJsTrim = viewModelNovelJs != null ? viewModelNovelJs.trim() : null;

                    // author line + " · " + @string/end
                    viewModelNovelTypeJavaLangStringEndComNorratixGuigeinvisiblebrowserAuthorGetResourcesGetStringIoLegadoAppREnd = viewModelNovelAuthor1 + " \u00b7 " + this.mboundView3.getResources().getString(io.legado.app.R.string.end);
                }

                // 0x32 is the onShelf slot, the view model or full invalidation. A missing
                // LiveData or a null value unboxes to false through safeUnbox, which selects the
                // second string.
                if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onShelf
                        viewModelOnShelf = viewModel.getOnShelf();
                    }
                    updateLiveDataRegistration(1, viewModelOnShelf);


                    // read viewModel.onShelf.getValue()
                    viewModelOnShelfGetValue = ViewDataBinding.safeUnbox(viewModelOnShelf != null ? viewModelOnShelf.getValue() : null);

                    if ((dirtyFlags & 0x32L) != 0) {
                        if(viewModelOnShelfGetValue) {
                            dirtyFlags |= 0x200L;
                        }
                        else {
                            dirtyFlags |= 0x100L;
                        }
                    }


                    // read viewModel.onShelf.getValue() ? @string/on_bookshelf : the add-to-shelf text
                    viewModelOnShelfEmpty = this.mboundView7.getResources().getString(viewModelOnShelfGetValue ? io.legado.app.R.string.on_bookshelf : 2131886136);
                }

                // 0x34 is the downloaded slot, the view model or full invalidation. A false or
                // absent value selects the download string rather than the downloaded one.
                if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.downloaded
                        viewModelDownloaded = viewModel.getDownloaded();
                    }
                    updateLiveDataRegistration(2, viewModelDownloaded);


                    // read viewModel.downloaded.getValue()
                    viewModelDownloadedGetValue = ViewDataBinding.safeUnbox(viewModelDownloaded != null ? viewModelDownloaded.getValue() : null);

                    if ((dirtyFlags & 0x34L) != 0) {
                        if(viewModelDownloadedGetValue) {
                            dirtyFlags |= 0x80L;
                        }
                        else {
                            dirtyFlags |= 0x40L;
                        }
                    }


                    // read viewModel.downloaded.getValue() ? @string/downloaded : @string/download
                    viewModelDownloadedBooleanDtDownloadedEmpty = this.mboundView9.getResources().getString(viewModelDownloadedGetValue ? io.legado.app.R.string.downloaded : io.legado.app.R.string.download);
                }
        }

        // Listeners are rebound only on the page bit or a full invalidation. When the page is
        // null, the adapters are given null.
        if ((dirtyFlags & 0x28L) != 0) {

            ViewBindingAdapters.bindOnClickAction(this.mboundView1, mPageOnClickBackKotlinJvmFunctionsFunction0);
            ViewBindingAdapters.bindOnClickAction(this.mboundView7, mPageOnClickAddToBookshelfKotlinJvmFunctionsFunction0);
            ViewBindingAdapters.bindOnClickAction(this.mboundView8, mPageOnClickReadNowKotlinJvmFunctionsFunction0);
            ViewBindingAdapters.bindOnClickAction(this.mboundView9, mPageOnClickDownloadKotlinJvmFunctionsFunction0);
        }
        // refNovelFlag drives setVisible for views 3 and 4. View 5 gets the image string, with a
        // drawable loaded by a fixed resource id as the fallback argument.
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelNovelTitle);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelNovelTypeJavaLangStringEndComNorratixGuigeinvisiblebrowserAuthorGetResourcesGetStringIoLegadoAppREnd);
            ViewBindingAdapters.setVisible(this.mboundView3, refNovelFlag);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelNovelType);
            ViewBindingAdapters.setVisible(this.mboundView4, refNovelFlag);
            ViewBindingAdapters.loadImage(this.mboundView5, viewModelNovelImg, AppCompatResources.getDrawable(this.mboundView5.getContext(), 2131231093));
            TextViewBindingAdapter.setText(this.mboundView6, viewModelNovelJsTrim);
        }
        // The shelf and download texts are written only when their own masks match. Example: an
        // onShelf change leaves dirty at 0x2; 0x2 & 0x31 is 0, so the novel views are skipped,
        // while 0x2 & 0x32 is 0x2, so view 7 updates.
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView7, viewModelOnShelfEmpty);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView9, viewModelDownloadedBooleanDtDownloadedEmpty);
        }
    }
    // Listener Stub Implementations
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        /**
         * Each listener class holds one page and forwards invoke to a single page method. The four
         * classes differ only in which method they call: read now, back, add to bookshelf or
         * download.
         */
        private com.norratix.guigeinvisiblebrowser.module.book.DetailFragment value;
        @Override
        public kotlin.Unit invoke() {
            this.value.onClickReadNow(); 
            return null;
        }
        /**
         * Returns this only when a page is held, so callers get null rather than a listener with
         * no page.
         */
        public Function0Impl setValue(com.norratix.guigeinvisiblebrowser.module.book.DetailFragment value) {
            this.value = value;
            return ((value) == (null)) ? (null) : this;
        }
    }
    public static class Function0Impl1 implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        private com.norratix.guigeinvisiblebrowser.module.book.DetailFragment value;
        @Override
        public kotlin.Unit invoke() {
            this.value.onClickBack(); 
            return null;
        }
        public Function0Impl1 setValue(com.norratix.guigeinvisiblebrowser.module.book.DetailFragment value) {
            this.value = value;
            return ((value) == (null)) ? (null) : this;
        }
    }
    public static class Function0Impl2 implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        private com.norratix.guigeinvisiblebrowser.module.book.DetailFragment value;
        @Override
        public kotlin.Unit invoke() {
            this.value.onClickAddToBookshelf(); 
            return null;
        }
        public Function0Impl2 setValue(com.norratix.guigeinvisiblebrowser.module.book.DetailFragment value) {
            this.value = value;
            return ((value) == (null)) ? (null) : this;
        }
    }
    public static class Function0Impl3 implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        private com.norratix.guigeinvisiblebrowser.module.book.DetailFragment value;
        @Override
        public kotlin.Unit invoke() {
            this.value.onClickDownload(); 
            return null;
        }
        public Function0Impl3 setValue(com.norratix.guigeinvisiblebrowser.module.book.DetailFragment value) {
            this.value = value;
            return ((value) == (null)) ? (null) : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
