/*
 * Concrete binding for fragment_website_tab. The constructor finds the root LinearLayout, the tab
 * widget and the ViewPager in one walk of the tree, then schedules a first pass. Neither variable
 * is read by a layout expression, so both setters only store their argument. Each pass only resets
 * the dirty flags.
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norratix.guigeinvisiblebrowser.R;

public class FragmentWebsiteTabBindingImpl extends FragmentWebsiteTabBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tabLayout, 1);
    // Ids take indices 1 and 2, and index 0 is the root, so mapBindings is asked for 3 slots.
    sViewsWithIds.put(R.id.viewPager, 2);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentWebsiteTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentWebsiteTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cast order must match those indices: 1 is the tab widget and 2 the ViewPager.
    super(bindingComponent, root, 0
        , (com.welsalia.base.widget.itab.IQMUITabSegment) bindings[1]
        , (androidx.viewpager.widget.ViewPager) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that located the root during mapping.
    this.mboundView0.setTag(null);
    // Registers this binding on the root so that a lookup from that view can return it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the all-ones start value with 0x4, so hasPendingBindings reports true until the
      // pass runs.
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
    // Id 23 routes to setPage and 29 to setViewModel; any other id returns false. A wrong type
    // throws ClassCastException.
    if (23 == variableId) {
      setPage((com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.WebsiteTabFragment) variable);
    }
    else if (29 == variableId) {
      setViewModel((com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.WebsiteTabViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPage(@Nullable com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.WebsiteTabFragment Page) {
    // No expression reads this variable, so it is only stored.
    this.mPage = Page;
  }

  @Override
  public void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.WebsiteTabViewModel ViewModel) {
    // No expression reads this variable, so it is only stored.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change is handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only marks the binding clean, because no view takes a value from a variable.
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
