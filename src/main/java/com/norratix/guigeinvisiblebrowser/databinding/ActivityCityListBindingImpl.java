/*
 * Wires the city list screen's two buttons: the first TextView forwards clicks to the page's
 * onAddClick, the second to the view model's onEditClick. The add button's listener is an
 * OnClickListenerImpl that is repointed at the current page whenever the page changes. The edit
 * button gets one fixed callback, set on the full refresh, that looks up mViewModel only when
 * clicked. setPage marks a dirty bit and asks for a rebind, while viewModel and isEdit are stored
 * without one.
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norratix.guigeinvisiblebrowser.R;

/**
 * Being the ClickHandler lets ClickCallbacks route clicks back into _internalCallbackOnClick along
 * with its source id.
 */
public class ActivityCityListBindingImpl extends ActivityCityListBinding implements callback.ClickCallbacks.ClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 3 is the RecyclerView; slots 0 to 2 are the tagged root and two TextViews.
    sViewsWithIds.put(R.id.recyclerView, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  // variables
  @Nullable
  private OnClickListenerImpl mPageOnAddClickAndroidViewViewOnClickListener;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  public ActivityCityListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityCityListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable fields, so nothing here is watched for changes.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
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
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 alone passes both masks used in executeBindings, 0x9 and 0x8.
      mDirtyFlags = 0x8L;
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
    // 23 is page, 29 view model and 10 isEdit; other ids return false.
    if (23 == variableId) {
      setPage((com.norratix.guigeinvisiblebrowser.module.weather.CityListActivity) variable);
    }
    else if (29 == variableId) {
      setViewModel((com.norratix.guigeinvisiblebrowser.module.weather.CityListOneViewModel) variable);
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
  public void setPage(@Nullable com.norratix.guigeinvisiblebrowser.module.weather.CityListActivity Page) {
    this.mPage = Page;
    synchronized(this) {
      // Bit 0x1 passes the 0x9 mask, so only the add button's listener is rebuilt.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.module.weather.CityListOneViewModel ViewModel) {
    // Only the edit button's click reads it, at click time.
    this.mViewModel = ViewModel;
  }

  @Override
  public void setIsEdit(@Nullable java.lang.Boolean IsEdit) {
    // No expression reads this variable, so it is only stored.
    this.mIsEdit = IsEdit;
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
    com.norratix.guigeinvisiblebrowser.module.weather.CityListActivity page = mPage;
    OnClickListenerImpl pageOnAddClickAndroidViewViewOnClickListener = null;

    // 0x9 is page (0x1) or full refresh (0x8).
    if ((dirtyFlags & 0x9L) != 0) {
      // The same listener object is reused. setValue gives null for a null page, so the button
      // then has no listener.
      if (page != null) {
        // read page::onAddClick
        pageOnAddClickAndroidViewViewOnClickListener = (((mPageOnAddClickAndroidViewViewOnClickListener == null) ? (mPageOnAddClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPageOnAddClickAndroidViewViewOnClickListener).setValue(page));
      }
    }
    // batch finished
    if ((dirtyFlags & 0x9L) != 0) {
      this.mboundView1.setOnClickListener(pageOnAddClickAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // The callback never changes, so it only needs installing on a full refresh.
      this.mboundView2.setOnClickListener(mCallback1);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // viewModel
    com.norratix.guigeinvisiblebrowser.module.weather.CityListOneViewModel viewModel = mViewModel;
    // sourceId is not checked, since mCallback1 with id 1 is the only callback; a click with no
    // view model does nothing.
    if (viewModel != null) {
      // viewModel.onEditClick()
      viewModel.onEditClick();
    }
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 0x8.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): page
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): isEdit
      flag 3 (0x8L): null
  flag mapping end*/

  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener {
    private com.norratix.guigeinvisiblebrowser.module.weather.CityListActivity value;

    public OnClickListenerImpl setValue(com.norratix.guigeinvisiblebrowser.module.weather.CityListActivity value) {
      this.value = value;
      // Null for a null page, so the caller installs no listener at all.
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      // Runs only while installed, which setValue allows only for a non-null page.
      this.value.onAddClick(arg0);
    }
  }
}
