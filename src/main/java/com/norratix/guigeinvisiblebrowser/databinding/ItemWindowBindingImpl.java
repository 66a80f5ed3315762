/*
 * Fills a window card from a Window: imgPath goes to an ImageView through
 * ViewAdapterKt.bindSrcToImage and name goes to a TextView, both inside a FrameLayout root.
 * itemCancel is located by id and handed to the base class without any bound expression.
 * setViewModel sets bit 0x1, notifies id 29 and requests a rebind, and invalidateAll sets 0x2.
 * executeBindings clears the bits under the lock and rewrites image and name when either bit is
 * set.
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norratix.guigeinvisiblebrowser.R;

public class ItemWindowBindingImpl extends ItemWindowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // R.id.item_cancel is placed in slot 3, which the constructor passes up as itemCancel; slots 0
    // to 2 hold the views written by executeBindings.
    sViewsWithIds.put(R.id.item_cancel, 3);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;

  public ItemWindowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots are needed because itemCancel takes slot 3 after the three bound views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemWindowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // invalidateAll replaces the all-ones start value with 0x2, so image and name are written on
    // the first pass even without a view model.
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
    if (29 == variableId) {
      setViewModel((com.norratix.guigeinvisiblebrowser.data.bean.Window) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.data.bean.Window ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(29);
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
    com.norratix.guigeinvisiblebrowser.data.bean.Window viewModel = mViewModel;
    java.lang.String viewModelImgPath = null;
    java.lang.String viewModelName = null;
    // With a null view model both strings stay null and are still passed on: bindSrcToImage gets a
    // null path and the name text is set to null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        // read viewModel.imgPath
        viewModelImgPath = viewModel.getImgPath();
        // read viewModel.name
        viewModelName = viewModel.getName();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // The third argument to bindSrcToImage is null on every call from this binding.
      com.norratix.guigeinvisiblebrowser.data.adapter.ViewAdapterKt.bindSrcToImage(this.mboundView1, viewModelImgPath, null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelName);
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
}
