/*
 * Concrete binding for fragment_vip. The constructor gathers the root LinearLayout, three
 * id-bearing views and an id-less TextView, and creates one click callback. The first full pass
 * installs that callback on the TextView. When clicked, _internalCallbackOnClick reads the current
 * page and calls its onClickBack. Setting the page marks a dirty bit and requests a rebind, but
 * the pass does not act on that bit.
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norratix.guigeinvisiblebrowser.BR;
import com.norratix.guigeinvisiblebrowser.R;

public class FragmentVipBindingImpl extends FragmentVipBinding implements callback.ClickCallbacks.ClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.priceRecyclerView, 1);
    sViewsWithIds.put(R.id.protocol, 2);
    // Ids take indices 1 to 3, index 0 is the root and index 4 is the id-less TextView, which
    // gives mapBindings 5 slots.
    sViewsWithIds.put(R.id.reCheckVip, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Has no id, so this field is the only handle on it; it receives mCallback1.
   */
  @NonNull
  private final android.widget.TextView mboundView4;

  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  public FragmentVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    // Clears the tag that was used to find this TextView during mapping.
    this.mboundView4.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new callback.ClickCallbacks(this, 1);
    // mCallback1 is created just above and before this call, because the pass scheduled here
    // installs it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites the all-ones start value with 0x4, the only bit that executeBindings tests.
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
    // Id 23 routes to setPage and 29 to setViewModel; an unknown id returns false.
    if (23 == variableId) {
      setPage((com.norratix.guigeinvisiblebrowser.module.mine.vip.VipFragment) variable);
    }
    else if (29 == variableId) {
      setViewModel((com.norratix.guigeinvisiblebrowser.module.mine.vip.VipViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPage(@Nullable com.norratix.guigeinvisiblebrowser.module.mine.vip.VipFragment Page) {
    this.mPage = Page;
    synchronized(this) {
      // Bit 0x1 marks the page change, but the binding pass only tests 0x4. A page set later still
      // takes effect because the click handler reads mPage when the click happens.
      mDirtyFlags |= 0x1L;
    }
    // Tells property listeners that the page changed.
    notifyPropertyChanged(BR.page);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.module.mine.vip.VipViewModel ViewModel) {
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
      dirtyFlags = mDirtyFlags;
      // Copies and clears under the lock, so a bit set by a concurrent setter survives for the
      // next pass.
      mDirtyFlags = 0;
    }
    // batch finished
    if ((dirtyFlags & 0x4L) != 0) {
      // Only the full-rebind bit installs the listener, so it is set once per invalidateAll and
      // not on each page change.
      this.mboundView4.setOnClickListener(mCallback1);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.norratix.guigeinvisiblebrowser.module.mine.vip.VipFragment page = mPage;
    // page != null
    if (page != null) {
      // sourceId is not checked, since mCallback1, created with id 1, is the only callback.
      // onClickBack is called without the clicked view.
      page.onClickBack();
    }
  }

  /**
   * Starts as all ones; the constructor's invalidateAll replaces it with 0x4.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
