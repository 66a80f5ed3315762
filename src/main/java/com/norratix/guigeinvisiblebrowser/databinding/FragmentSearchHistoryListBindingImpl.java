/*
 * Connects the search history list layout to its page and view model: text in searchEditText
 * follows viewModel.searchContent both ways, viewModel.deleteStatus picks which of two buttons
 * shows, and five clickable views forward taps to the page. Setters and LiveData changes set bits
 * in mDirtyFlags and ask for a rebind; executeBindings then takes and clears those bits in one
 * locked step and updates only the views whose bits are set. Clicks go to ClickCallbacks objects
 * built with this binding and the ids 1 to 5, matching the cases of _internalCallbackOnClick,
 * which reads mPage at the time of the tap.
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.norratix.guigeinvisiblebrowser.R;
import com.norratix.guigeinvisiblebrowser.module.home_page.search_history_list.SearchHistoryListFragment;
import com.norratix.guigeinvisiblebrowser.module.home_page.search_history_list.SearchHistoryListViewModel;

import callback.ClickCallbacks;

public class FragmentSearchHistoryListBindingImpl extends FragmentSearchHistoryListBinding implements ClickCallbacks.ClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views that have ids but no expressions get slots 7 to 9 in the bindings array; slots 0 to 6
    // go to the views that carry expressions.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appPageStateContainer, 7);
    sViewsWithIds.put(R.id.recyclerView, 8);
    sViewsWithIds.put(R.id.refreshLayoutView, 9);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView5;
  @NonNull
  private final android.widget.TextView mboundView6;
  // click callbacks
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback2;
  @Nullable
  private final View.OnClickListener mCallback3;
  @Nullable
  private final View.OnClickListener mCallback4;
  @Nullable
  private final View.OnClickListener mCallback5;

  /** The write-back half of the two-way binding on searchEditText: each edit goes to viewModel.searchContent. */
  private InverseBindingListener searchEditTextandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.searchContent.getValue()
      String searchEditTextandroidTextgetValue = TextViewBindingAdapter.getTextString(searchEditText);
      // mViewModel is read when the edit happens, so text typed before a view model is set is
      // dropped rather than stored.
      SearchHistoryListViewModel viewModel = mViewModel;
      if (viewModel != null) {
        MutableLiveData<String> viewModelSearchContent = viewModel.getSearchContent();
        if (viewModelSearchContent != null) {
          viewModelSearchContent.setValue(searchEditTextandroidTextgetValue);
        }
      }
    }
  };

  public FragmentSearchHistoryListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once and returns the views by slot index, which the
    // private constructor below casts to their types.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentSearchHistoryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two LiveData slots: 0 viewModel.searchContent, 1 viewModel.deleteStatus.
    super(bindingComponent, root, 2
        , (android.widget.FrameLayout) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
        , (android.widget.EditText) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.searchEditText.setTag(null);
    this.videoTime.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickCallbacks(this, 1);
    mCallback2 = new ClickCallbacks(this, 2);
    mCallback3 = new ClickCallbacks(this, 3);
    mCallback4 = new ClickCallbacks(this, 4);
    mCallback5 = new ClickCallbacks(this, 5);
    // Sets bit 0x10 so the first executeBindings attaches listeners and reads both LiveData
    // values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces rather than ORs: bit 0x10 is inside every mask executeBindings tests (0x1b, 0x19,
      // 0x1a, 0x10), so this one bit refreshes everything.
      mDirtyFlags = 0x10L;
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
    // Returns true for an id it handles and false otherwise, so callers can tell whether the
    // variable belongs to this layout.
    if (23 == variableId) {
      setPage((SearchHistoryListFragment) variable);
    }
    else if (29 == variableId) {
      setViewModel((SearchHistoryListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPage(@Nullable SearchHistoryListFragment Page) {
    // Clicks read mPage when they fire, so a new page needs no rebind of views.
    this.mPage = Page;
    synchronized(this) {
      // Bit 0x4 is in none of the masks executeBindings tests, so it only keeps hasPendingBindings
      // true until the next pass clears it.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable SearchHistoryListViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x8 is inside masks 0x19 and 0x1a, so a new view model makes the next pass re-read and
      // re-register both searchContent and deleteStatus against the new object.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The return value reports whether a dirty bit was set; unknown slots return false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSearchContent((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeViewModelDeleteStatus((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelSearchContent(MutableLiveData<String> ViewModelSearchContent, int fieldId) {
    // Only fieldId 0 sets bit 0x1; any other id is ignored and returns false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelDeleteStatus(MutableLiveData<Boolean> ViewModelDeleteStatus, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear happen under one lock, so a bit set by a setter during this pass
      // survives to the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SearchHistoryListViewModel viewModel = mViewModel;
    String viewModelSearchContentGetValue = null;
    boolean viewModelDeleteStatusGetValue = false;

    // 0x1b is the union of the two read masks, so neither LiveData is touched when only the page
    // bit 0x4 is set.
    if ((dirtyFlags & 0x1bL) != 0) {
      if ((dirtyFlags & 0x19L) != 0) {
        // read viewModel.searchContent
        MutableLiveData<String> viewModelSearchContent = null;
        if (viewModel != null) {
          viewModelSearchContent = viewModel.getSearchContent();
        }
        // Re-registering moves the observer to the current LiveData, or drops it when viewModel is
        // null, so an old view model's changes stop arriving.
        updateLiveDataRegistration(0, viewModelSearchContent);
        // read viewModel.searchContent.getValue()
        viewModelSearchContentGetValue = viewModelSearchContent != null ? viewModelSearchContent.getValue() : null;
      }
      if ((dirtyFlags & 0x1aL) != 0) {
        // read viewModel.deleteStatus
        MutableLiveData<Boolean> viewModelDeleteStatus = null;
        if (viewModel != null) {
          viewModelDeleteStatus = viewModel.getDeleteStatus();
        }
        updateLiveDataRegistration(1, viewModelDeleteStatus);
        // read safeUnbox(viewModel.deleteStatus.getValue())
        viewModelDeleteStatusGetValue = safeUnbox(viewModelDeleteStatus != null ? viewModelDeleteStatus.getValue() : null);
      }
    }
    // batch finished
    if ((dirtyFlags & 0x10L) != 0) {
      // Listeners and the text watcher are attached only on the full pass (bit 0x10), since they
      // do not change after construction.
      this.mboundView1.setOnClickListener(mCallback1);
      this.mboundView3.setOnClickListener(mCallback2);
      this.videoTime.setOnClickListener(mCallback3);
      this.mboundView5.setOnClickListener(mCallback4);
      this.mboundView6.setOnClickListener(mCallback5);
      TextViewBindingAdapter.setTextWatcher(this.searchEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, searchEditTextandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      // TextViewBindingAdapter.setText skips the write when the text already matches, so the value
      // the inverse listener just stored does not set the field again.
      TextViewBindingAdapter.setText(this.searchEditText, viewModelSearchContentGetValue);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      // Outside delete mode the delete button shows; in it, the clear-all button.
      this.mboundView5.setVisibility(viewModelDeleteStatusGetValue ? View.GONE : View.VISIBLE);
      // Example: deleteStatus true gives mboundView5 GONE and mboundView6 VISIBLE; false or null
      // gives the reverse.
      this.mboundView6.setVisibility(viewModelDeleteStatusGetValue ? View.VISIBLE : View.GONE);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    SearchHistoryListFragment page = mPage;
    // A tap that arrives while no page is set does nothing, whatever its source id.
    if (page == null) {
      return;
    }
    // Cases 2 and 3 pass the tapped view; cases 1, 4 and 5 call methods that take no argument.
    switch (sourceId) {
      case 1:
        // page.onBack()
        page.onBack();
        break;
      case 2:
        // page::onClickSeach
        page.onClickSeach(callbackArg_0);
        break;
      case 3:
        // page::onClickVideo
        page.onClickVideo(callbackArg_0);
        break;
      case 4:
        // page.onClickChangeDelete()
        page.onClickChangeDelete();
        break;
      case 5:
        // page.onClickClear()
        page.onClickClear();
        break;
    }
  }

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x10 before
   * any bind runs.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.searchContent
      flag 1 (0x2L): viewModel.deleteStatus
      flag 2 (0x4L): page
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
  flag mapping end*/
}
