/*
 * Shows a VideoTypeBean's name and reflects its ObservableBoolean select in both the text colour
 * and an image view's selected state. Two paths lead into executeBindings: setViewModel sets bit
 * 0x2, while a change to the registered select observable reaches onFieldChange and sets bit 0x1.
 * executeBindings takes and clears the bits under the lock, rereads select and registers it again,
 * then updates colour and selection on any of the three bits. The name is updated only on 0x2 or
 * 0x4.
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemHomeVideoTypeBindingImpl extends ItemHomeVideoTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ItemHomeVideoTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: 0 is the root LinearLayout, 1 the name TextView and 2 the
        // ImageView whose selected state follows select.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHomeVideoTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot (index 0) is reserved for the select observable.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The first pass runs with only 0x4 set, so the name, colour and selection are all
        // initialised.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both the 0x7 and 0x6 tests, so a full refresh rebinds the name
                // too.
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
        // Only id 29 is accepted here, and any other id returns false.
        if (29 == variableId) {
            setViewModel((com.norratix.guigeinvisiblebrowser.data.bean.dance.VideoTypeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.data.bean.dance.VideoTypeBean ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting a new bean marks 0x2 so the name is reread and select is registered against
            // the new bean's observable.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the object registered by updateRegistration(0, ...) below, so the
                // cast to ObservableBoolean matches.
                return onChangeViewModelSelect((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelect(androidx.databinding.ObservableBoolean ViewModelSelect, int fieldId) {
        // ObservableBoolean.set reports its change as BR._all, so only that id marks 0x1.
        // Returning true makes the base class schedule a rebind, while other ids return false and
        // change nothing.
        if (fieldId == com.norratix.guigeinvisiblebrowser.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSelectIsOn = false;
        com.norratix.guigeinvisiblebrowser.data.bean.dance.VideoTypeBean viewModel = mViewModel;
        java.lang.String viewModelName = null;
        androidx.databinding.ObservableBoolean viewModelSelect = null;
        int viewModelSelectTextColor = 0;

        if ((dirtyFlags & 0x7L) != 0) {


                // The name is reread only for 0x2 or 0x4. For example, with flags 0x1 after a
                // toggle, 0x1 & 0x7 is non-zero and enters this block, but 0x1 & 0x6 is zero and
                // skips the name.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.name
                            viewModelName = viewModel.getName();
                        }
                }
                // select is fetched for any of the three bits, since a new bean can carry a
                // different observable.
                if (viewModel != null) {
                    // read viewModel.select
                    viewModelSelect = viewModel.getSelect();
                }

                // Moves slot 0's listener to the current select, or drops it when that is null, so
                // toggles on a previous bean's observable no longer rebind this row.
                updateRegistration(0, viewModelSelect);


                // A null view model or a null select is treated as not selected (false).
                if (viewModelSelect != null) {
                    // read viewModel.select.on
                    viewModelSelectIsOn = viewModelSelect.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSelectIsOn) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read Color.parseColor(viewModel.select.on ? "#FF6B38" : "#2B2B2B")
                viewModelSelectTextColor = android.graphics.Color.parseColor(viewModelSelectIsOn ? "#FF6B38" : "#2B2B2B");
        }
        // Colour and selection follow select on any bit. parseColor turns the chosen hex string
        // into an ARGB int, using the first string when selected and the second otherwise.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setTextColor(viewModelSelectTextColor);
            // The same boolean drives the image view's selected state, so the text colour and the
            // image stay in step.
            com.valtevio.chatrecordbackupassistant.databinding.ViewBindingAdapters.setSelected(this.mboundView2, viewModelSelectIsOn);
        }
        // The name is written only when the bean itself changed or a full refresh is pending,
        // which leaves the text untouched on a select toggle alone.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.select
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.select.on is false
        flag 4 (0x10L): viewModel.select.on is true
    flag mapping end*/
}
