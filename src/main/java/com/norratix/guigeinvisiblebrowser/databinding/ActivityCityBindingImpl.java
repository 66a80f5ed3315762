/*
 * Binds the city screen's layout: the search field's text and the view model's query are kept in
 * step both ways, the location label shows the current region's name, and tapping that label calls
 * the page's onClickLocation. Setters and the observed location LiveData only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later snapshots and clears those bits, reads
 * only the values the set bits call for, and pushes them into the views. Bit 0x8 marks a full
 * refresh, and the constructor sets it so the first pass fills every view and attaches the text
 * watcher.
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
import androidx.lifecycle.LiveData;

import com.norratix.guigeinvisiblebrowser.R;
import com.norratix.guigeinvisiblebrowser.data.bean.Region;
import com.norratix.guigeinvisiblebrowser.module.weather.CityActivity;
import com.norratix.guigeinvisiblebrowser.module.weather.CityViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public class ActivityCityBindingImpl extends ActivityCityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No included layouts. The four RecyclerViews with ids go in binding slots 3 to 6, after the
    // three tagged views in slots 0 to 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rvQuery, 3);
    sViewsWithIds.put(R.id.rvHot, 4);
    sViewsWithIds.put(R.id.rvCity, 5);
    sViewsWithIds.put(R.id.rvPick, 6);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.EditText mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  // variables
  @Nullable
  private OnClickListenerImpl mPageOnClickLocationAndroidViewViewOnClickListener;

  /** The search field writes each edit back into viewModel.query. */
  private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.query.getValue()
      String mboundView1androidTextgetValue = TextViewBindingAdapter.getTextString(mboundView1);
      // The view model is read into a local once, so a concurrent setViewModel cannot swap it
      // between the null check and the write. With no view model or no query flow, the typed text
      // is dropped.
      CityViewModel viewModel = mViewModel;
      if (viewModel != null) {
        MutableStateFlow<String> viewModelQuery = viewModel.getQuery();
        if (viewModelQuery != null) {
          viewModelQuery.setValue(mboundView1androidTextgetValue);
        }
      }
    }
  };

  /**
   * Slot count 7 covers the root, the search field, the label and the four lists; mapBindings
   * walks the view tree once and fills each slot by tag or id.
   */
  public ActivityCityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable field is reserved, local id 0, for the location LiveData. The lists are
    // passed as slots 5, 4, 6, 3 (rvCity, rvHot, rvPick, rvQuery), so the casts follow the parent
    // constructor's parameter order, not the slot numbers.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the tags removes the markers mapBindings used to find these views.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.EditText) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    // Marks the root as belonging to this binding, so later bind calls on it find this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning rather than OR-ing drops any pending bits, since 0x8 alone passes every mask in
      // executeBindings (0xa, 0xc, 0xd and 0x8).
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any bit is set; executeBindings clears them all at its start.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 23 selects the page and 29 the view model. Any other id returns false so the caller knows
    // this layout has no such variable, and a value of the wrong type fails the cast.
    if (23 == variableId) {
      setPage((com.norratix.guigeinvisiblebrowser.module.weather.CityActivity) variable);
    }
    else if (29 == variableId) {
      setViewModel((com.norratix.guigeinvisiblebrowser.module.weather.CityViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPage(@Nullable com.norratix.guigeinvisiblebrowser.module.weather.CityActivity Page) {
    this.mPage = Page;
    synchronized(this) {
      // Bit 0x2 only reaches mask 0xa, so only the location label's click listener is rebuilt.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.module.weather.CityViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 reaches masks 0xc and 0xd, so the next pass re-reads the query text and
      // re-registers the new view model's location LiveData.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the location LiveData registered in executeBindings; no other id is
        // observed.
        return onChangeViewModelLocation((LiveData<Region>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLocation(LiveData<Region> ViewModelLocation, int fieldId) {
    // A LiveData reports fieldId 0 for any new value. Returning true after setting bit 0x1 lets
    // the base class schedule a rebind, which passes mask 0xd but not 0xc, so the label updates
    // without rewriting the search text.
    if (fieldId == 0) {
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
      // Snapshot and clear under the lock, so a setter running during this pass sets fresh bits
      // for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CityActivity page = mPage;
    CityViewModel viewModel = mViewModel;
    OnClickListenerImpl pageOnClickLocationAndroidViewViewOnClickListener = null;
    String viewModelQueryGetValue = null;
    String viewModelLocationName = null;

    // 0xa is page (0x2) or full refresh (0x8).
    if ((dirtyFlags & 0xaL) != 0) {
      // One listener object is reused and repointed at the current page. setValue returns null for
      // a null page, which leaves the label with no click listener below.
      if (page != null) {
        // read page::onClickLocation
        pageOnClickLocationAndroidViewViewOnClickListener = (((mPageOnClickLocationAndroidViewViewOnClickListener == null) ? (mPageOnClickLocationAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPageOnClickLocationAndroidViewViewOnClickListener).setValue(page));
      }
    }
    // 0xd is location (0x1), view model (0x4) or full refresh (0x8). The query is read only under
    // 0xc, and its write below is gated the same way, so a location change alone never touches the
    // search text.
    if ((dirtyFlags & 0xdL) != 0) {
      if ((dirtyFlags & 0xcL) != 0) {
        if (viewModel != null) {
          // read viewModel.query.getValue()
          viewModelQueryGetValue = viewModel.getQuery().getValue();
        }
      }
      // read viewModel.location
      LiveData<Region> viewModelLocation = null;
      if (viewModel != null) {
        viewModelLocation = viewModel.getLocation();
      }
      // Re-registering on each pass moves the observer to the current view model's LiveData, or
      // drops it when there is none; later values then arrive through onFieldChange.
      updateLiveDataRegistration(0, viewModelLocation);
      // read viewModel.location.getValue().getName()
      Region viewModelLocationGetValue = viewModelLocation != null ? viewModelLocation.getValue() : null;
      // A missing LiveData, value or region leaves the name null, which selects the fallback label
      // below.
      if (viewModelLocationGetValue != null) {
        viewModelLocationName = viewModelLocationGetValue.getName();
      }
    }
    // batch finished
    if ((dirtyFlags & 0xcL) != 0) {
      // Written only when the view model changed or on a full refresh; a change in the query flow
      // by itself does not reach here, because only location is observed.
      TextViewBindingAdapter.setText(this.mboundView1, viewModelQueryGetValue);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // Set only under 0x8, not on ordinary passes; each later edit goes through
      // mboundView1androidTextAttrChanged into the query.
      TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // the located district, or the locate label until there is one
      TextViewBindingAdapter.setText(this.mboundView2, viewModelLocationName != null ? viewModelLocationName : "定位");
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.mboundView2.setOnClickListener(pageOnClickLocationAndroidViewViewOnClickListener);
    }
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8. Every
   * read and write is under synchronized(this).
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.location
      flag 1 (0x2L): page
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
  flag mapping end*/

  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener {
    private CityActivity value;

    /**
     * Returns itself for a non-null page so it can be installed, or null so the view ends up with
     * no listener.
     */
    public OnClickListenerImpl setValue(CityActivity value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      // Runs only while installed on a view, which setValue allows only for a non-null page.
      this.value.onClickLocation(arg0);
    }
  }
}
