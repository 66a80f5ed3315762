/*
 * Implements the search binding. The constructor maps eleven views, creates three click listeners
 * and marks a full pass pending. Each executeBindings pass after a viewModel, searchStr or full
 * change re-observes the view model's searchStr LiveData and pushes its value into etSearch. A
 * full pass also attaches the click listeners and the text watcher that feeds edits back. Clicks
 * land in _internalCallbackOnClick, which forwards them to the current page by source id.
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norratix.guigeinvisiblebrowser.R;

import callback.ClickCallbacks;

/**
 * The search box is two-way on viewModel.searchStr; the clear-text, search and clear-history views
 * reach the page through ClickCallbacks ids 1 to 3.
 */
public class FragmentSearchBindingImpl extends FragmentSearchBinding implements ClickCallbacks.ClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only the seven views with ids go in this map; indices 8 to 10 are views without ids that
    // mapBindings finds through their binding tags, and index 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.adContainer, 1);
    sViewsWithIds.put(R.id.etSearch, 2);
    sViewsWithIds.put(R.id.flSearch, 3);
    sViewsWithIds.put(R.id.llHistory, 4);
    sViewsWithIds.put(R.id.rvHistory, 5);
    sViewsWithIds.put(R.id.rvSearch, 6);
    sViewsWithIds.put(R.id.tvResultEmpty, 7);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView8;
  @NonNull
  private final android.widget.TextView mboundView9;
  @NonNull
  private final android.widget.TextView mboundView10;
  /**
   * Callback 1 goes on mboundView8, 2 on mboundView9 and 3 on mboundView10; the number each one
   * carries is the sourceId seen in _internalCallbackOnClick.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  // writes the edited text back into viewModel.searchStr
  private androidx.databinding.InverseBindingListener etSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Runs on each text change once the watcher is attached; if viewModel or its searchStr is
      // null, the edit is dropped and only the view holds the text.
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
      com.norratix.guigeinvisiblebrowser.module.book.SearchViewModel viewModel = mViewModel;
      if (viewModel != null) {
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchStr = viewModel.getSearchStr();
        if (viewModelSearchStr != null) {
          // Setting the LiveData can lead back through onFieldChange to executeBindings, which
          // passes the same string to setText. TextViewBindingAdapter.setText leaves an unchanged
          // text alone, which ends the round trip.
          viewModelSearchStr.setValue(callbackArg_0);
        }
      }
    }
  };

  public FragmentSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed field: viewModel.searchStr.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView8 = (android.widget.ImageView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (android.widget.TextView) bindings[9];
    this.mboundView9.setTag(null);
    this.mboundView10 = (android.widget.TextView) bindings[10];
    this.mboundView10.setTag(null);
    setRootTag(root);
    mCallback1 = new ClickCallbacks(this, 1);
    mCallback2 = new ClickCallbacks(this, 2);
    mCallback3 = new ClickCallbacks(this, 3);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 searchStr, 0x2 page, 0x4 viewModel, 0x8 full rebind.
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
    if (23 == variableId) {
      setPage((com.norratix.guigeinvisiblebrowser.module.book.SearchFragment) variable);
    }
    else if (29 == variableId) {
      setViewModel((com.norratix.guigeinvisiblebrowser.module.book.SearchViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPage(@Nullable com.norratix.guigeinvisiblebrowser.module.book.SearchFragment Page) {
    // The page is read when a click arrives.
    this.mPage = Page;
    synchronized(this) {
      // Only bit 0x2 is set, and executeBindings tests only 0xd and 0x8, so a page change alone
      // updates no view.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.module.book.SearchViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 falls inside the 0xd mask, so the next pass re-reads searchStr from the new view
      // model and re-registers the observer.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the LiveData registered in executeBindings. On a matching change, bit 0x1
    // is set and true is returned, which makes the base class schedule a rebind; anything else
    // returns false and schedules nothing.
    if (localFieldId == 0 && fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a change that arrives during this pass
      // sets fresh bits for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.norratix.guigeinvisiblebrowser.module.book.SearchViewModel viewModel = mViewModel;
    java.lang.String viewModelSearchStrGetValue = null;
    // 0xd is 0x1 | 0x4 | 0x8. For example, setViewModel sets 0x4, and 0x4 & 0xd is 0x4, so this
    // block runs; setPage alone sets 0x2, and 0x2 & 0xd is 0, so it does not.
    if ((dirtyFlags & 0xdL) != 0) {
      androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchStr = null;
      if (viewModel != null) {
        viewModelSearchStr = viewModel.getSearchStr();
      }
      // Replaces whatever LiveData slot 0 watched before, and a null searchStr unregisters it.
      // LiveData changes reach onFieldChange only once the binding has a lifecycle owner.
      updateLiveDataRegistration(0, viewModelSearchStr);
      if (viewModelSearchStr != null) {
        viewModelSearchStrGetValue = viewModelSearchStr.getValue();
      }
    }
    // Bit 0x8 comes from invalidateAll, so the listeners and the watcher are attached on the
    // constructor's pass and again after any later invalidateAll.
    if ((dirtyFlags & 0x8L) != 0) {
      this.mboundView8.setOnClickListener(mCallback1);
      this.mboundView9.setOnClickListener(mCallback2);
      this.mboundView10.setOnClickListener(mCallback3);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // With a null viewModel, searchStr or value, null is passed here, and the box is emptied
      // unless it is already empty.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, viewModelSearchStrGetValue);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    com.norratix.guigeinvisiblebrowser.module.book.SearchFragment page = mPage;
    // With no page set, every click is ignored.
    if (page == null) {
      return;
    }
    // Any id outside 1 to 3 falls through the switch and does nothing.
    switch (sourceId) {
      case 1:
        page.onClickClearEt();
        break;
      case 2:
        page.onClickSearch();
        break;
      case 3:
        page.onClickClearHistory();
        break;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
