/*
 * Ties a layout's views to a binding object. The constructor scans the view tree once: the three
 * views listed by id go to the base class, and the root LinearLayout goes to a private field. The
 * onClickListener and viewModel variables arrive through setVariable or their setters and are
 * stored but never read. So executeBindings has nothing to write to the views and only clears the
 * dirty flags. hasPendingBindings reports true from construction until that first executeBindings
 * run.
 */
package com.valtevio.chatrecordbackupassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtevio.chatrecordbackupassistant.R;

public class FragmentVipBindingImpl extends FragmentVipBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each number here is the slot mapBindings fills for that id, and the super call reads slots 1
    // to 3 in this order, so changing a number means changing the matching cast as well.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.protocol, 1);
    sViewsWithIds.put(R.id.rv_vip, 2);
    sViewsWithIds.put(R.id.tv_recheck_vip, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: index 0 for the root and one for each of the three id-mapped views; the count
    // must be greater than the highest index in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observable local fields, which is why onFieldChange never has anything
    // to handle.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag mapBindings matched on, which frees the root's tag.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The first invalidation is what schedules the initial executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets rather than ORs bit 0x2, the one bit this binding uses, so any other pending state is
      // replaced.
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
    // Returning false for any other id tells the caller the variable does not belong to this
    // layout.
    if (18 == variableId) {
      setOnClickListener((com.welsalia.common.module.mine.vip.AhzyVipFragment<?, ?>) variable);
    }
    else if (29 == variableId) {
      setViewModel((com.valtevio.chatrecordbackupassistant.viewmodel.VipViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnClickListener(@Nullable com.welsalia.common.module.mine.vip.AhzyVipFragment<?, ?> OnClickListener) {
    // No expression reads this variable, so it is only stored.
    this.mOnClickListener = OnClickListener;
  }

  @Override
  public void setViewModel(@Nullable com.valtevio.chatrecordbackupassistant.viewmodel.VipViewModel ViewModel) {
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

  private long mDirtyFlags = 0xffffffffffffffffL;
}
