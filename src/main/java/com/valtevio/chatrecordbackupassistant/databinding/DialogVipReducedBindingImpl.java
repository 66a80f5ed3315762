/*
 * Concrete binding for dialog_vip_reduced that keeps the root LinearLayout and stores three
 * variables without binding any of them to views. setVariable dispatches ids 18, 29 and 31 to the
 * click-listener, GoodInfoWrap and VipViewModel setters, and each setter only assigns its field.
 * mapBindings is asked for one slot, because no view has an id. The dirty-flag word starts as all
 * ones; the constructor's invalidateAll sets it to 0x8 and schedules a rebind, and executeBindings
 * sets it back to 0.
 */
package com.valtevio.chatrecordbackupassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtevio.chatrecordbackupassistant.R;

public class DialogVipReducedBindingImpl extends DialogVipReducedBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DialogVipReducedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private DialogVipReducedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // While this value is nonzero, hasPendingBindings returns true, until the scheduled
      // executeBindings clears the word.
      mDirtyFlags = 0x8L;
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
    // Ids are checked in the order 18, 29, 31. An unknown id falls through to false without
    // touching any field, while a known id with a value of the wrong class throws
    // ClassCastException.
    if (18 == variableId) {
      setOnClickListener((com.valtevio.chatrecordbackupassistant.ui.dialog.VipReducedDialog) variable);
    }
    else if (29 == variableId) {
      setViewModel((com.welsalia.common.data.bean.GoodInfoWrap) variable);
    }
    else if (31 == variableId) {
      setVipViewModel((com.valtevio.chatrecordbackupassistant.viewmodel.VipViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnClickListener(@Nullable com.valtevio.chatrecordbackupassistant.ui.dialog.VipReducedDialog OnClickListener) {
    // No expression reads this variable, so it is only stored.
    this.mOnClickListener = OnClickListener;
  }

  @Override
  public void setViewModel(@Nullable com.welsalia.common.data.bean.GoodInfoWrap ViewModel) {
    // No expression reads this variable, so it is only stored.
    this.mViewModel = ViewModel;
  }

  @Override
  public void setVipViewModel(@Nullable com.valtevio.chatrecordbackupassistant.viewmodel.VipViewModel VipViewModel) {
    // No expression reads this variable, so it is only stored.
    this.mVipViewModel = VipViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * The field initializer runs before the constructor body, so the all-ones start value is
   * replaced with 0x8 by invalidateAll before the binding is returned.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
