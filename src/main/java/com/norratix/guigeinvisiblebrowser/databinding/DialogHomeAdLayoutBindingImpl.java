/*
 * Maps the two TextView ids of dialog_home_ad_layout to slots and stores the countdown variable,
 * which no expression reads. setVariable routes id 3 to setCountdown, and that setter only assigns
 * the field. Dirty state is set only by invalidateAll and cleared by executeBindings. As a result,
 * setting countdown never schedules a pass, and a pass never writes to a view.
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norratix.guigeinvisiblebrowser.R;

public class DialogHomeAdLayoutBindingImpl extends DialogHomeAdLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dialogClose, 1);
    // Ids take slots 1 and 2 and slot 0 is the root, so mapBindings receives 3.
    sViewsWithIds.put(R.id.dialogNotarize, 2);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DialogHomeAdLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DialogHomeAdLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Uses 0x2, so this invalidate bit does not share a value with any per-variable bit.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 3 is the only id this binding accepts. Other ids return false, and a value that is not a
    // MutableLiveData makes the cast fail.
    if (3 == variableId) {
      setCountdown((androidx.lifecycle.MutableLiveData<java.lang.String>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCountdown(@Nullable androidx.lifecycle.MutableLiveData<java.lang.String> Countdown) {
    // No expression reads this variable, so it is only stored.
    this.mCountdown = Countdown;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no LiveData or observable field is registered, so no change reaches
    // here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the flags only. Countdown is never read during the pass.
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
