/*
 * Binds fragment_collect_history_tab. It collects five views, keeps the root LinearLayout and two
 * TextViews here, and hands the TabLayout and ViewPager to the superclass. Each TextView gets a
 * ClickCallbacks listener with its own source id, and that id picks the branch in
 * _internalCallbackOnClick, which calls onClickBack or onClickClear on the current page.
 * executeBindings attaches the listeners only when bit 0x4 is set, and only invalidateAll sets
 * that bit, so the constructor's call to invalidateAll is what wires the clicks.
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norratix.guigeinvisiblebrowser.R;

public class FragmentCollectHistoryTabBindingImpl extends FragmentCollectHistoryTabBinding implements callback.ClickCallbacks.ClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // TabLayout and ViewPager are found by id and placed in slots 3 and 4; slots 0 to 2 are filled
    // without this table.
    sViewsWithIds.put(R.id.tabLayout, 3);
    sViewsWithIds.put(R.id.viewPager, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  // click callbacks
  @Nullable
  private final View.OnClickListener mCallback1;
  /**
   * Both listeners are built once in the constructor and reused on every rebind.
   */
  @Nullable
  private final View.OnClickListener mCallback2;

  public FragmentCollectHistoryTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the array size, covering slots 0 through 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentCollectHistoryTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.tabs.TabLayout) bindings[3]
        , (androidx.viewpager.widget.ViewPager) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new callback.ClickCallbacks(this, 1);
    // Ids 1 and 2 must match the cases in _internalCallbackOnClick; a listener built with an id
    // that has no case makes its click do nothing.
    mCallback2 = new callback.ClickCallbacks(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the only bit executeBindings tests, so this call is what makes the next rebind
      // attach the click listeners.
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
    // A value of the wrong type for its id throws ClassCastException at the cast; ids other than
    // 23 and 29 return false.
    if (23 == variableId) {
      setPage((com.norratix.guigeinvisiblebrowser.module.home_page.collect_history_tab.CollectHistoryTabFragment) variable);
    }
    else if (29 == variableId) {
      setViewModel((com.norratix.guigeinvisiblebrowser.module.home_page.collect_history_tab.CollectHistoryTabViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPage(@Nullable com.norratix.guigeinvisiblebrowser.module.home_page.collect_history_tab.CollectHistoryTabFragment Page) {
    // Clicks read mPage when they fire, so a new page needs no rebind of views.
    this.mPage = Page;
  }

  @Override
  public void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.module.home_page.collect_history_tab.CollectHistoryTabViewModel ViewModel) {
    // No expression reads this variable, so it is only stored.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing in one locked block means a bit set after this point waits for the
      // next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView1.setOnClickListener(mCallback1);
      this.mboundView2.setOnClickListener(mCallback2);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    com.norratix.guigeinvisiblebrowser.module.home_page.collect_history_tab.CollectHistoryTabFragment page = mPage;
    // A click before any page is set, or after the page is set to null, is dropped.
    if (page == null) {
      return;
    }
    // Source ids come from the listeners built in the constructor: 1 for mboundView1 and 2 for
    // mboundView2. Any other id falls through and does nothing.
    switch (sourceId) {
      case 1:
        // page.onClickBack()
        page.onClickBack();
        break;
      case 2:
        // page.onClickClear()
        page.onClickClear();
        break;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
