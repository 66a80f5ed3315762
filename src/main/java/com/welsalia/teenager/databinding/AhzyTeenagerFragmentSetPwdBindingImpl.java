/*
 * Binds the set-password page. The constructor looks up the root LinearLayout and three id-tagged
 * views once, hands the back text, confirm button and VerifyCodeEditText to the base binding
 * class, and schedules a rebind through invalidateAll. No layout variables exist, so setVariable
 * returns false for any id, onFieldChange never requests a rebind, and executeBindings only clears
 * the dirty flags.
 */
package com.welsalia.teenager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsalia.teenager.R;

public class AhzyTeenagerFragmentSetPwdBindingImpl extends AhzyTeenagerFragmentSetPwdBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 1 is back, 2 is confirm and 3 is the code field, in the cast order below. Slot 0 is the
    // root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back, 1);
    sViewsWithIds.put(R.id.confirm, 2);
    sViewsWithIds.put(R.id.verifyCode, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public AhzyTeenagerFragmentSetPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 4 is the root plus the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private AhzyTeenagerFragmentSetPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[2]
        , (com.welsalia.teenager.widget.VerifyCodeEditText) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single dirty bit stays set until the rebind pass clears it.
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * All bits start set, so the binding is pending before invalidateAll runs. It is guarded by
   * synchronized(this).
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
