/*
 * Binds a layout rooted in a FrameLayout with a child FrameLayout and a TextView. mapBindings
 * fills a three-slot array, and the private constructor passes slots 1 and 2 to
 * FragmentMineBinding. Both variables are only stored, so executeBindings only resets mDirtyFlags.
 * invalidateAll marks 0x2 here, not 0x4 as the other bindings do.
 */
package com.valtevio.chatrecordbackupassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtevio.chatrecordbackupassistant.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.atn_view, 1);
    // The slot numbers must line up with the superclass constructor, FrameLayout first and
    // TextView second.
    sViewsWithIds.put(R.id.tv_version, 2);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the size of the array: the root plus two mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the root's layout tag, then setRootTag lets the binding be found from the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value keeps hasPendingBindings true until executeBindings writes 0.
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
    // The cast to the wildcard type is unchecked. Only the raw AhzyMineFragment class is verified,
    // so a wrong class throws ClassCastException.
    if (18 == variableId) {
      setOnClickListener((com.welsalia.common.module.mine.AhzyMineFragment<?, ?>) variable);
    }
    else if (29 == variableId) {
      setViewModel((com.valtevio.chatrecordbackupassistant.viewmodel.MineViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnClickListener(@Nullable com.welsalia.common.module.mine.AhzyMineFragment<?, ?> OnClickListener) {
    // No expression reads this variable, so it is only stored.
    this.mOnClickListener = OnClickListener;
  }

  @Override
  public void setViewModel(@Nullable com.valtevio.chatrecordbackupassistant.viewmodel.MineViewModel ViewModel) {
    // No expression reads this variable, so it is only stored.
    this.mViewModel = ViewModel;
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
   * The all-ones start never survives construction, because invalidateAll overwrites it in the
   * constructor body.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
