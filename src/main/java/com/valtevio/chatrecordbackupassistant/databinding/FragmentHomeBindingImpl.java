/*
 * Binds a layout rooted in a LinearLayout. mapBindings fills a four-slot array with the root and
 * three TextViews, and the private constructor hands the TextViews to FragmentHomeBinding before
 * requesting the first rebind. The setters store values without touching mDirtyFlags, so the only
 * pending work is the bit from invalidateAll, which executeBindings clears.
 */
package com.valtevio.chatrecordbackupassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtevio.chatrecordbackupassistant.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_backup_qq, 1);
    sViewsWithIds.put(R.id.tv_backup_wechat, 2);
    // Each value is a slot from 1 to 3 in the bindings array, and the slots must match the
    // argument order of the superclass constructor.
    sViewsWithIds.put(R.id.tv_backup_history, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the array size: slot 0 holds the root, plus the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared, and setRootTag then records this binding on the root so it can
    // later be found from that view.
    this.mboundView0.setTag(null);
    setRootTag(root);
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
    // Returns true only for ids 18 and 29. A value of the wrong class throws at the cast.
    if (18 == variableId) {
      setOnClickListener((com.valtevio.chatrecordbackupassistant.ui.fragment.HomeFragment) variable);
    }
    else if (29 == variableId) {
      setViewModel((com.valtevio.chatrecordbackupassistant.viewmodel.HomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnClickListener(@Nullable com.valtevio.chatrecordbackupassistant.ui.fragment.HomeFragment OnClickListener) {
    // No expression reads this variable, so it is only stored.
    this.mOnClickListener = OnClickListener;
  }

  @Override
  public void setViewModel(@Nullable com.valtevio.chatrecordbackupassistant.viewmodel.HomeViewModel ViewModel) {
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
   * This all-ones start is overwritten during construction by the single bit invalidateAll sets,
   * because field initializers run right after the superclass constructor.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
