/*
 * Implements the more-layout binding. It registers ten child ids at slots 1 to 10, has mapBindings
 * fill an eleven-slot array, and hands those slots, plus slot 0 as the root, to the parent
 * constructor. No variables exist and executeBindings writes nothing to the views, so after
 * construction the only changing state is mDirtyFlags, guarded by this object's lock.
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norratix.guigeinvisiblebrowser.R;

public class DialogMoreLayoutBindingImpl extends DialogMoreLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 10 follow the order of these put calls, and the private constructor must cast the
    // same indices to the matching widget types. For example, slot 1 becomes the ImageView and
    // slot 3 the first TextView.
    sViewsWithIds.put(R.id.dialogIv4, 1);
    sViewsWithIds.put(R.id.dialogLl4, 2);
    sViewsWithIds.put(R.id.dialogTv1, 3);
    sViewsWithIds.put(R.id.dialogTv2, 4);
    sViewsWithIds.put(R.id.dialogTv3, 5);
    sViewsWithIds.put(R.id.dialogTv4, 6);
    sViewsWithIds.put(R.id.dialogTv5, 7);
    sViewsWithIds.put(R.id.dialogTv6, 8);
    sViewsWithIds.put(R.id.dialogTv7, 9);
    sViewsWithIds.put(R.id.dialogTv8, 10);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DialogMoreLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots: the root at 0 plus the ten ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private DialogMoreLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag so that setRootTag can record this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Overwrites the all-ones start value with 0x1 and schedules a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Nothing is bindable in this layout, so every call returns false.
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only the flag reset happens here, because no view property is driven by an expression.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Every bit starts set, so the binding counts as pending until its first execution.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
