/*
 * Implements the dialog_reward binding for a LinearLayout root with one mapped TextView.
 * mapBindings fills a two-slot array, slot 1 goes to the parent as rewadShiping and slot 0 is kept
 * as the root. Three listener ids are routed in setVariable to setters that only store the value,
 * and executeBindings writes nothing to the views. Rebinding therefore just resets mDirtyFlags,
 * which is accessed under this object's monitor.
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norratix.guigeinvisiblebrowser.R;

public class DialogRewardBindingImpl extends DialogRewardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Places rewadShiping at slot 1, the index the private constructor casts to a TextView.
    sViewsWithIds.put(R.id.rewadShiping, 1);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DialogRewardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 2 covers the root at slot 0 plus rewadShiping.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private DialogRewardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag so that setRootTag can attach this binding to the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after the field initializer, leaving the flags at 0x4 and scheduling a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 15 goes to the close listener, 16 to confirm and 20 to primary. Anything else returns
    // false and stores nothing.
    if (15 == variableId) {
      setOnClickClose((android.view.View.OnClickListener) variable);
    }
    else if (16 == variableId) {
      setOnClickConfirm((android.view.View.OnClickListener) variable);
    }
    else if (20 == variableId) {
      setOnClickPrimary((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnClickClose(@Nullable android.view.View.OnClickListener OnClickClose) {
    // No expression reads this variable, so it is only stored.
    this.mOnClickClose = OnClickClose;
  }

  @Override
  public void setOnClickConfirm(@Nullable android.view.View.OnClickListener OnClickConfirm) {
    // No expression reads this variable, so it is only stored.
    this.mOnClickConfirm = OnClickConfirm;
  }

  @Override
  public void setOnClickPrimary(@Nullable android.view.View.OnClickListener OnClickPrimary) {
    // No expression reads this variable, so it is only stored.
    this.mOnClickPrimary = OnClickPrimary;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // With no expressions to evaluate, resetting the flags is the entire rebind, and no view
    // changes.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Begins fully set so the binding reads as pending until it first executes.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
