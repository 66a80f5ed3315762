/*
 * Fills a wallpaper row: the Wallpaper's appBg string becomes the text of the single TextView
 * inside a FrameLayout root. setViewModel sets bit 0x1, notifies BR.viewModel and requests a
 * rebind. invalidateAll sets bit 0x2. executeBindings snapshots and clears the bits under the lock
 * and rewrites the text whenever either bit is present. Nothing inside the Wallpaper is observed,
 * so a new appBg shows only after setViewModel or invalidateAll.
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

public class ItemWallpaperBindingImpl extends ItemWallpaperBinding {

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
  private final android.widget.TextView mboundView1;

  public ItemWallpaperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two views are mapped, root in slot 0 and the TextView in slot 1, matching the casts in the
    // private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemWallpaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // invalidateAll overwrites the all-ones starting value with 0x2, so the first pass sets the
    // text even without a view model, in that case to null.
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
    // Only variable id 29 is handled here; other ids return false.
    if (29 == variableId) {
      setViewModel((com.norratix.guigeinvisiblebrowser.data.bean.Wallpaper) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.data.bean.Wallpaper ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // notifyPropertyChanged tells observers of this binding that viewModel changed, separately
    // from the view refresh that requestRebind schedules.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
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
      mDirtyFlags = 0;
    }
    com.norratix.guigeinvisiblebrowser.data.bean.Wallpaper viewModel = mViewModel;
    java.lang.String viewModelAppBg = null;

    // Mask 0x3 joins the view-model bit and the invalidate bit; with a null view model appBg stays
    // null and setText receives null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        // read viewModel.appBg
        viewModelAppBg = viewModel.getAppBg();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelAppBg);
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
