/*
 * Binds fragment_home_dance. mapBindings collects seven views: the five found by id go to the
 * superclass, and the root and a TextView in slot 6 stay here. The only expression is a click
 * listener on that TextView that calls onClickSearchListener on the page. setPage stores the page,
 * sets bit 0x1 and schedules a rebind, while invalidateAll sets bit 0x4. executeBindings
 * reattaches the listener when either bit is set, and the view model is only stored.
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norratix.guigeinvisiblebrowser.R;

public class FragmentHomeDanceBindingImpl extends FragmentHomeDanceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appPageStateContainer, 1);
    sViewsWithIds.put(R.id.nativeAdView, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
    sViewsWithIds.put(R.id.recyclerViewType, 4);
    // These ids map to slots 1 to 5, in the superclass constructor's argument order; slot 6 is not
    // in this table.
    sViewsWithIds.put(R.id.refreshLayoutView, 5);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView6;

  public FragmentHomeDanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the array size, covering slots 0 through 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentHomeDanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    // The TextView in slot 6 is the one whose click calls the page's search handler.
    this.mboundView6.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces all flags with 0x4, which drops a pending 0x1 from setPage. executeBindings still
      // rebinds the listener because it tests 0x5.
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
    if (23 == variableId) {
      setPage((com.norratix.guigeinvisiblebrowser.module.dance.DanceHomeFragment) variable);
    }
    else if (29 == variableId) {
      setViewModel((com.norratix.guigeinvisiblebrowser.module.dance.DanceHomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPage(@Nullable com.norratix.guigeinvisiblebrowser.module.dance.DanceHomeFragment Page) {
    // The search view's click calls the page.
    this.mPage = Page;
    synchronized(this) {
      // OR keeps any pending bits, so a setPage after invalidateAll leaves the flags at 0x5.
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.module.dance.DanceHomeViewModel ViewModel) {
    // No expression reads this variable, so it is only stored.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock means a setPage after this point sets 0x1 again for the next pass.
      mDirtyFlags = 0;
    }
    // The lambda captures this local, so a later setPage changes the click target only after its
    // own rebind.
    final com.norratix.guigeinvisiblebrowser.module.dance.DanceHomeFragment Page = mPage;
    // 0x5 covers both bits: flags of 0x1 (setPage), 0x4 (invalidateAll) or 0x5 give a nonzero
    // result and the listener is set again, while flags of 0 leave it as it is.
    if ((dirtyFlags & 0x5L) != 0) {
      // A null page clears the listener instead of leaving one that calls onClickSearchListener on
      // a null page.
      this.mboundView6.setOnClickListener(Page == null ? null : v -> Page.onClickSearchListener(v));
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
