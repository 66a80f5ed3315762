/*
 * Keeps a row's image resource and title in step with its two child views through a bit mask of
 * dirty flags. Each setter stores its value, raises its bit and asks for a rebind. executeBindings
 * later copies and clears the mask under the lock and updates only the views whose bits are set.
 * Bit 0x1 stands for imgRes, 0x2 for title and 0x4 for a full rebind, which invalidateAll sets and
 * the constructor triggers so that the first pass fills both views.
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Bound from an array of root views, as the mapper hands them in; the first one is the row.
 * View 1 shows imgRes, view 2 shows title.
 */
public class MineItemBindingImpl extends MineItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.ImageView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView2;

  public MineItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
    // Three slots are mapped: slot 0 is the root row and slots 1 and 2 are the two bound children.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private MineItemBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    super(bindingComponent, root[0], 0);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    // setRootTag records this binding on the root views, so later lookups on the same views return
    // this instance instead of binding them again.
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
    // The ids match the ones the setters notify, 7 for imgRes and 26 for title. Any other id
    // returns false, which tells the caller the variable does not belong to this layout.
    if (7 == variableId) {
      setImgRes((Integer) variable);
    }
    else if (26 == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setImgRes(@Nullable Integer ImgRes) {
    this.mImgRes = ImgRes;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched (0 is passed to the base constructor), so a field change
    // never leads to a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The mask is copied and cleared as one step under the lock. A setter that runs during the
    // pass raises a fresh bit and schedules another pass, so no change is lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Integer imgRes = mImgRes;
    String title = mTitle;
    int androidxDatabindingViewDataBindingSafeUnboxImgRes = 0;
    // 0x5 means imgRes changed or a full rebind is due. After setImgRes alone the mask is 0x1 and
    // only the image updates; after invalidateAll it is 0x4 and both branches run. A null imgRes
    // unboxes to 0.
    if ((dirtyFlags & 0x5L) != 0) {
      androidxDatabindingViewDataBindingSafeUnboxImgRes = androidx.databinding.ViewDataBinding.safeUnbox(imgRes);
      this.mboundView1.setImageResource(androidxDatabindingViewDataBindingSafeUnboxImgRes);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView2, title);
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
