/*
 * Binds fragment_first. mapBindings puts the root FrameLayout in slot 0 and the rvNews
 * RecyclerView in slot 1, and the RecyclerView goes to the superclass. The view model and page are
 * only stored and no expression reads them, so executeBindings just clears the dirty flags.
 * invalidateAll sets one bit and schedules a rebind, and hasPendingBindings stays true until that
 * rebind runs.
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norratix.guigeinvisiblebrowser.R;

public class FragmentFirstBindingImpl extends FragmentFirstBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // rvNews is looked up by id and placed in slot 1, which the private constructor passes to the
    // superclass.
    sViewsWithIds.put(R.id.rvNews, 1);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public FragmentFirstBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 is the array size: slot 0 holds the root and slot 1 holds rvNews.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentFirstBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites the flags with a single bit. Since the constructor calls this, it replaces the
      // all-ones initial value.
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
    // Checks id 29 before 23; the order does not matter because each id matches only one branch.
    // Any other id returns false, and a value of the wrong type throws ClassCastException.
    if (29 == variableId) {
      setViewModel((com.norratix.guigeinvisiblebrowser.module.news.FirstViewModel) variable);
    }
    else if (23 == variableId) {
      setPage((com.norratix.guigeinvisiblebrowser.module.news.FirstFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPage(@Nullable com.norratix.guigeinvisiblebrowser.module.news.FirstFragment Page) {
    // No expression reads this variable, so it is only stored.
    this.mPage = Page;
  }

  @Override
  public void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.module.news.FirstViewModel ViewModel) {
    // No expression reads this variable, so it is only stored.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor passes 0 local fields, so no observable change ever arrives to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so a rebind only ends the pending state reported by hasPendingBindings.
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
