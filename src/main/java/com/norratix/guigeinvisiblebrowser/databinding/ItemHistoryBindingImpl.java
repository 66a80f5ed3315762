/*
 * Shows a QueryHistory's keywords in a TextView inside a FrameLayout. setViewModel records a dirty
 * bit and requests a rebind. executeBindings later takes and clears the bits under the object lock
 * and pushes the keywords into the view. mDirtyFlags is the state these methods share, and every
 * read or write of it synchronizes on this binding.
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemHistoryBindingImpl extends ItemHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views from the tree: index 0 is the root FrameLayout and index
        // 1 the keywords TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable is registered, so onFieldChange has
        // nothing to react to.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Tags that mapBindings used to locate views are cleared, and setRootTag then links the
        // root view to this binding so a later bind on it finds this instance.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Queues the first full pass before any view model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and executeBindings tests 0x6, so with flags 0x4
                // the text is rebound even when no view model is set (it becomes null).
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
        // Maps the numeric variable id to its setter: 21 goes to the listener and 29 to the view
        // model, and any other id returns false.
        if (21 == variableId) {
            setOnItemClickListener((android.view.View.OnClickListener) variable);
        }
        else if (29 == variableId) {
            setViewModel((com.norratix.guigeinvisiblebrowser.data.bean.QueryHistory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnItemClickListener(@Nullable android.view.View.OnClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
    }
    @Override
    public void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.data.bean.QueryHistory ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps a still-pending 0x4 full refresh rather than replacing it.
            mDirtyFlags |= 0x2L;
        }
        // Observers of property 29 on this binding are told before the views are refreshed.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed in one locked step, so a setViewModel that arrives during
        // binding sets new bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelKeywords = null;
        com.norratix.guigeinvisiblebrowser.data.bean.QueryHistory viewModel = mViewModel;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null view model leaves viewModelKeywords null, which clears the TextView.
                if (viewModel != null) {
                    // read viewModel.keywords
                    viewModelKeywords = viewModel.getKeywords();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // This runs when either bit 0x2 or 0x4 was set, for example after setViewModel (0x2)
            // or invalidateAll (0x4).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelKeywords);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
