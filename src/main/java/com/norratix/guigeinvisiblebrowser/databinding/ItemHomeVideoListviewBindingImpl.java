/*
 * Fills a video list row from a VideoBean. The cover URL goes to a rounded image view through
 * bindVideoAlbumImage, the visit count goes through CountFormatter into one TextView, and the
 * title goes into another. Changes arrive only through setViewModel, which sets a dirty bit and
 * requests a rebind. executeBindings then consumes the bits and updates all three views together.
 * mDirtyFlags, guarded by synchronizing on this binding, is the state shared by these methods.
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemHomeVideoListviewBindingImpl extends ItemHomeVideoListviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.qmuiteam.qmui.widget.QMUIRadiusImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemHomeVideoListviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: 0 is the root LinearLayout, 1 the QMUIRadiusImageView, 2 the
        // count text and 3 the title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHomeVideoListviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because no observable from VideoBean is tracked and changes to its
        // properties only show after setViewModel or invalidateAll.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Starts a full binding pass so the row is drawn even before a VideoBean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit (0x4), which the 0x6 test in executeBindings
                // accepts.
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
        // Id 21 is the listener and id 29 the view model, and unknown ids return false so the
        // caller can tell the variable was not applied.
        if (21 == variableId) {
            setOnItemClickListener((android.view.View.OnClickListener) variable);
        }
        else if (29 == variableId) {
            setViewModel((com.norratix.guigeinvisiblebrowser.data.bean.dance.VideoBean) variable);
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
    public void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.data.bean.dance.VideoBean ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is ORed in so a pending 0x4 is kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        // Requests a rebind, which runs executeBindings later rather than inside this call.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and reset under the lock, so concurrent setters add bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelVisitCountBoxed = null;
        com.norratix.guigeinvisiblebrowser.data.bean.dance.VideoBean viewModel = mViewModel;
        java.lang.String viewModelImgUrl = null;
        int viewModelVisitCount = 0;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelCountFormatter = null;

        // Bit 0x2 or 0x4 causes a complete reread, and there is no per-property bit, so image,
        // count and title are always refreshed together.
        if ((dirtyFlags & 0x6L) != 0) {









                // Each property is read once, and all three stay null if the view model is null.
                if (viewModel != null) {
                    // read viewModel.visitCount
                    viewModelVisitCountBoxed = viewModel.getVisitCount();
                    // read viewModel.imgUrl
                    viewModelImgUrl = viewModel.getImgUrl();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visitCount)
                viewModelVisitCount = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisitCountBoxed);
                // read com.norratix.guigeinvisiblebrowser.util.CountFormatter.format(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visitCount))
                viewModelCountFormatter = com.norratix.guigeinvisiblebrowser.util.CountFormatter.format(viewModelVisitCount);
        }
        // Before this point, safeUnbox turns a null visitCount, or a missing view model, into 0,
        // so CountFormatter.format receives an int in every case. For example, a bean whose
        // getVisitCount returns null is shown as format(0).
        if ((dirtyFlags & 0x6L) != 0) {

            // A null URL is passed through unchanged, so bindVideoAlbumImage decides what a
            // recycled row shows without an image.
            com.norratix.guigeinvisiblebrowser.data.adapter.ViewAdapterKt.bindVideoAlbumImage(this.mboundView1, viewModelImgUrl);
            // The formatted count, not the raw number, goes into the second view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCountFormatter);
            // A null title clears the text, which matters when a row is reused for a bean without
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
