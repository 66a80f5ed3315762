/*
 * Fills one city list row: the Region's name, a short forecast built from the paired Hour24, and a
 * delete mark whose visibility follows isEdit. Both setters store their value, mark a dirty bit
 * (0x1 viewModel, 0x2 isEdit) and request a rebind, while invalidateAll sets 0x4 for a full
 * refresh. executeBindings snapshots and clears these bits, rewriting the two texts under 0x5 and
 * the mark's visibility under 0x6, so toggling edit mode leaves the texts untouched.
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norratix.guigeinvisiblebrowser.R;

public class ActivityCityListItemBindingImpl extends ActivityCityListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The four views are found by layout tags only.
    sViewsWithIds = null;
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;

  public ActivityCityListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root LinearLayout, the name, the forecast and the delete mark.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityCityListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 passes both masks, 0x5 and 0x6, so the first pass fills every view.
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
    // 29 takes the Region and Hour24 pair and 10 the isEdit flag; other ids return false.
    if (29 == variableId) {
      setViewModel((kotlin.Pair<com.norratix.guigeinvisiblebrowser.data.bean.Region, com.norratix.guigeinvisiblebrowser.data.net.Hour24>) variable);
    }
    else if (10 == variableId) {
      setIsEdit((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable kotlin.Pair<com.norratix.guigeinvisiblebrowser.data.bean.Region, com.norratix.guigeinvisiblebrowser.data.net.Hour24> ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  public void setIsEdit(@Nullable java.lang.Boolean IsEdit) {
    this.mIsEdit = IsEdit;
    synchronized(this) {
      // Bit 0x2 only reaches the 0x6 mask, so the texts are not rewritten.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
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
    kotlin.Pair<com.norratix.guigeinvisiblebrowser.data.bean.Region, com.norratix.guigeinvisiblebrowser.data.net.Hour24> viewModel = mViewModel;
    java.lang.Boolean isEdit = mIsEdit;
    String viewModelSecondForecast = null;
    // 0x5 is viewModel (0x1) or full refresh (0x4).
    if ((dirtyFlags & 0x5L) != 0) {
      // read viewModel.second: the first hour of the region's forecast, null until it is loaded
      com.norratix.guigeinvisiblebrowser.data.net.Hour24 viewModelSecond = viewModel != null ? viewModel.getSecond() : null;
      if (viewModelSecond != null) {
        // Example: text Cloudy and temp 21 give Cloudy 21°. With no forecast yet the string stays
        // null and the view shows no text.
        viewModelSecondForecast = viewModelSecond.getText() + " " + viewModelSecond.getTemp() + "°";
      }
      // The name comes from the pair's first element; with no pair the name is null.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModel != null ? viewModel.getFirst().getName() : null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelSecondForecast);
    }
    // 0x6 is isEdit (0x2) or full refresh (0x4); safeUnbox turns a null isEdit into false.
    if ((dirtyFlags & 0x6L) != 0) {
      // the delete mark shows in edit mode
      com.valtevio.chatrecordbackupassistant.databinding.ViewBindingAdapters.setVisible(this.mboundView3, androidx.databinding.ViewDataBinding.safeUnbox(isEdit));
    }
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
