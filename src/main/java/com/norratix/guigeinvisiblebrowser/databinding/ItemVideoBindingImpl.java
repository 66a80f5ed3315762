/*
 * Shows a video VideoBean as a tile: a picture loaded from its url and a title taken from its nm.
 * setItem stores the bean, sets bit 0x1 of mDirtyFlags under this object's lock and requests a
 * rebind. executeBindings takes and clears the flags; when 0x1 or the full-refresh bit 0x2 is set,
 * it reads both strings and applies them to the ImageView and TextView.
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norratix.guigeinvisiblebrowser.R;

public class ItemVideoBindingImpl extends ItemVideoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  @NonNull
  private final android.widget.ImageView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView2;

  public ItemVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 3 covers the root FrameLayout at 0, the ImageView at 1 and the TextView at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Sets the full-refresh bit so the first pass clears the picture and title even before any
    // bean is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (11 == variableId) {
      setItem((com.norratix.guigeinvisiblebrowser.data.bean.video.VideoBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.norratix.guigeinvisiblebrowser.data.bean.video.VideoBean Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Taking and clearing the flags in one locked step lets a setItem made during the pass
      // schedule a fresh one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.norratix.guigeinvisiblebrowser.data.bean.video.VideoBean item = mItem;
    java.lang.String itemImage = null;
    java.lang.String itemTitle = null;
    // 0x3 matches a new bean (0x1) or a full refresh (0x2); with a null bean both strings stay
    // null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        // read item.nm, item.url
        itemTitle = item.getNm();
        itemImage = item.getUrl();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // A null url removes any picture left from an earlier bean, which matters when a recycled
      // tile gets a bean without one.
      if (itemImage != null) com.norratix.guigeinvisiblebrowser.data.adapter.ViewAdapterKt.bindVideoAlbumImage(this.mboundView1, itemImage);
      else this.mboundView1.setImageDrawable(null);
      // The title comes from nm; a null bean or null nm gives the TextView null text.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
  flag mapping end*/
}
