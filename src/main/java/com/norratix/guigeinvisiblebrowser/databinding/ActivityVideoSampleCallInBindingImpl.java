/*
 * Concrete binding for the call-in sample layout. It maps the root and three id-bearing views by
 * slot and passes those three views to the base class. No view is driven by an expression, so
 * setVm only stores the view model, onFieldChange reports no change, and executeBindings just
 * clears the dirty flags.
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.legado.app.R;

public class ActivityVideoSampleCallInBindingImpl extends ActivityVideoSampleCallInBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root ConstraintLayout. Slots 1 to 3 are the id views, matching the four
        // slots given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.player_view, 1);
        sViewsWithIds.put(R.id.ic_return, 2);
        sViewsWithIds.put(R.id.set_inCall, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityVideoSampleCallInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityVideoSampleCallInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: this binding observes no LiveData or observable fields. The array
        // order is reordered to fit the base constructor's icReturn, playerView, setInCall
        // parameters.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.media3.ui.PlayerView) bindings[1]
            , (android.widget.Button) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation. executeBindings has nothing to update, so it
                // only clears it.
                mDirtyFlags = 0x2L;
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
        // 32 is the variable id for vm. Any other id returns false.
        if (32 == variableId) {
            setVm((com.norratix.guigeinvisiblebrowser.module.video.VideoSampleCallInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.norratix.guigeinvisiblebrowser.module.video.VideoSampleCallInViewModel Vm) {
        // Unlike other setters, this sets no dirty bit and requests no rebind, since no view reads
        // vm.
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings report false after each bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
