/*
 * Connects a dialog's views to its page and view model. The view model's hint text is passed,
 * together with the guide TextView, to a static styling method, and both the close icon and the
 * open button route their clicks through one callback handler. Bit 0x1 marks the page, 0x2 the
 * view model and 0x4 a full invalidation. Nothing is observed, so only the setters and
 * invalidateAll set bits.
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valtevio.chatrecordbackupassistant.databinding.ViewBindingAdapters;

import callback.ClickCallbacks;

public class FragmentExternalDialogBindingImpl extends FragmentExternalDialogBinding implements ClickCallbacks.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views found by id, so all four slots come from
        // tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Created once in the constructor and bound to the views only on a full invalidation, since
     * the callbacks read mPage at click time rather than capturing it.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public FragmentExternalDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentExternalDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observable slots, which is why onFieldChange always returns false. Slot 3 is
        // the button, slot 1 the icon and slot 2 the guide text.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.btnOpen.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGuide.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new ClickCallbacks(this, 1);
        // Ids 1 and 2 match the cases in _internalCallbackOnClick: 1 for the close icon and 2 for
        // the open button.
        mCallback31 = new ClickCallbacks(this, 2);
        // Runs after the callbacks exist, so the first pass binds non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks in executeBindings, so the next pass sets the listeners
                // and applies the hint styling.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setPage((com.norratix.guigeinvisiblebrowser.module.privacy_video.ExternalDialogActivity) variable);
        }
        else if (29 == variableId) {
            setViewModel((com.norratix.guigeinvisiblebrowser.module.privacy_video.ExternalDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.norratix.guigeinvisiblebrowser.module.privacy_video.ExternalDialogActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x1 is in neither mask (0x6 or 0x4), so a new page triggers a pass that changes
            // no view; the callbacks pick up the page on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.module.privacy_video.ExternalDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in mask 0x6, so a new view model restyles the guide text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norratix.guigeinvisiblebrowser.module.privacy_video.ExternalDialogViewModel viewModel = mViewModel;
        java.lang.String viewModelHintText = null;

        // With no view model, viewModelHintText stays null, and null is what textChangeColor
        // receives.
        if ((dirtyFlags & 0x6L) != 0) {


                if (viewModel != null) {
                    // read viewModel.hintText
                    viewModelHintText = viewModel.getHintText();
                }
        }

        // The listeners are attached only here, on a full invalidation, because the callback
        // objects never change after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            ViewBindingAdapters.bindOnClickListener(this.btnOpen, mCallback31);
            ViewBindingAdapters.bindOnClickListener(this.ivClose, mCallback30);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.norratix.guigeinvisiblebrowser.module.privacy_video.ExternalDialogViewModel.textChangeColor(this.tvGuide, viewModelHintText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // page != null
        boolean pageJavaLangObjectNull = false;
        // page
        com.norratix.guigeinvisiblebrowser.module.privacy_video.ExternalDialogActivity page = mPage;



        // sourceId 1 comes from the close icon and 2 from the open button. Both call
        // page.onClickBack, and a click with no page bound does nothing.
        switch(sourceId) {
            case 1: {
                // page != null
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {


                    page.onClickBack();
                }
                break;
            }
            case 2: {
                // page != null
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
