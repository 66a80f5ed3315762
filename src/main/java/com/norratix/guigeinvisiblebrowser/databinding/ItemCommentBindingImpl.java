/*
 * Shows a Comment in one row. Its icon resource goes to the image through the project's
 * bindImageSrcResId adapter, and name, detail, location and time go to four text views in that
 * order. setBean and invalidateAll raise bits in mDirtyFlags and request a rebind. executeBindings
 * then swaps the flags to zero under the lock, reads every field once from a local copy of mBean
 * and writes all five views. No view has an id, so every bound view is found by its binding tag.
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norratix.guigeinvisiblebrowser.R;

public class ItemCommentBindingImpl extends ItemCommentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Null because the layout has no views that carry only an id; mapBindings relies on binding
    // tags alone.
    sViewsWithIds = null;
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.ImageView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView2;

  @NonNull
  private final android.widget.TextView mboundView3;

  @NonNull
  private final android.widget.TextView mboundView4;

  @NonNull
  private final android.widget.TextView mboundView5;

  public ItemCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: the root LinearLayout at 0, the image at 1 and the four text views at 2 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Each mapped view has its binding tag cleared once it is held in a field.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // Queues the first pass so a freshly inflated row is filled even before setBean; with no bean
    // the texts become null and the icon id is 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the invalidate-all bit, 0x2 in the flag mapping, replacing any pending bits because
      // it covers them.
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
    // Only the id that setBean reports through notifyPropertyChanged is handled; the cast throws
    // ClassCastException for a value that is not a Comment.
    if (1 == variableId) {
      setBean((com.norratix.guigeinvisiblebrowser.data.bean.Comment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBean(@Nullable com.norratix.guigeinvisiblebrowser.data.bean.Comment Bean) {
    this.mBean = Bean;
    synchronized(this) {
      // OR keeps any pending invalidate-all bit.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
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
      // Taking the flags and zeroing them under one lock lets a setBean made during this pass
      // schedule a pass of its own.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reading the field once keeps all five views consistent, even if setBean replaces it during
    // the pass.
    com.norratix.guigeinvisiblebrowser.data.bean.Comment bean = mBean;
    int beanIcon = 0;
    java.lang.String beanName = null;
    java.lang.String beanDetail = null;
    java.lang.String beanLocation = null;
    java.lang.String beanTime = null;
    if ((dirtyFlags & 0x3L) != 0) {
      // A null bean leaves the defaults, so the texts are cleared and bindImageSrcResId receives
      // 0.
      if (bean != null) {
        // read bean.icon, bean.name, bean.detail, bean.location, bean.time
        beanIcon = bean.getIcon();
        beanName = bean.getName();
        beanDetail = bean.getDetail();
        beanLocation = bean.getLocation();
        beanTime = bean.getTime();
      }
    }
    // Both bits fall inside the 0x3 mask: after setBean alone the flags are 0x1, after
    // invalidateAll they are 0x2, and either way all five views are written.
    if ((dirtyFlags & 0x3L) != 0) {
      com.norratix.guigeinvisiblebrowser.data.adapter.ViewAdapterKt.bindImageSrcResId(this.mboundView1, beanIcon);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanDetail);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, beanLocation);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, beanTime);
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bean
      flag 1 (0x2L): null
  flag mapping end*/
}
