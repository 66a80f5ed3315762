/*
 * Binds the open-web layout to OpenWebViewModel and OpenWebFragment. Three LiveData of the view
 * model (search text, window count, window status) are observed in local slots 0 to 2. When one of
 * them changes, onFieldChange sets its dirty bit, and executeBindings later recomputes only the
 * views that depend on the set bits. Seven ClickCallbacks route taps to _internalCallbackOnClick,
 * which calls a method on the current page fragment. Dirty bits are 0x1 search, 0x2 count, 0x4
 * status, 0x8 page, 0x10 view model and 0x20 full rebind.
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.legado.app.R;

import callback.ClickCallbacks;

public class FragmentOpenWebBindingImpl extends FragmentOpenWebBinding implements ClickCallbacks.ClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 13 and 14 go to views found by id; the constructor casts them to the WebView and to
    // the ImageView passed as ivTestTop.
    sViewsWithIds.put(R.id.webview, 13);
    sViewsWithIds.put(2131362480, 14);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView10;
  @NonNull
  private final android.widget.ImageView mboundView11;
  @NonNull
  private final android.widget.FrameLayout mboundView12;
  @NonNull
  private final android.widget.LinearLayout mboundView2;
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  private final android.widget.ImageView mboundView5;
  @NonNull
  private final android.widget.ImageView mboundView6;
  @NonNull
  private final android.widget.ImageView mboundView7;
  @NonNull
  private final android.widget.FrameLayout mboundView8;
  @NonNull
  private final android.widget.ImageView mboundView9;
  /**
   * Each listener is created once in the constructor and attached on a full rebind. The number in
   * its name differs from the source number it carries; for example mCallback23 carries 1 and
   * mCallback29 carries 7.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback27;
  @Nullable
  private final android.view.View.OnClickListener mCallback25;
  @Nullable
  private final android.view.View.OnClickListener mCallback23;
  @Nullable
  private final android.view.View.OnClickListener mCallback29;
  @Nullable
  private final android.view.View.OnClickListener mCallback28;
  @Nullable
  private final android.view.View.OnClickListener mCallback26;
  @Nullable
  private final android.view.View.OnClickListener mCallback24;
  // writes the edited text back into viewModel.searchContent
  private androidx.databinding.InverseBindingListener searchEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
      @Override
      public void onChange() {
          java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEditText);
          // localize variables for thread safety
          com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.open_web.OpenWebViewModel viewModel = mViewModel;
          // If either the view model or its search LiveData is null, the typed text is dropped and
          // nothing is stored.
          if (viewModel != null) {
              androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchContent = viewModel.getSearchContent();
              if (viewModelSearchContent != null) {
                  // This setValue also triggers onFieldChange for slot 0, which marks bit 0x1 so
                  // the text colour and the EditText are recomputed on the next bind.
                  viewModelSearchContent.setValue(((java.lang.String) (callbackArg_0)));
              }
          }
      }
  };

  public FragmentOpenWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Fifteen slots cover indices 0 to 14, all of which the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private FragmentOpenWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count 3 reserves the local field slots 0, 1 and 2 that updateLiveDataRegistration uses
    // for the three LiveData.
    super(bindingComponent, root, 3
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.EditText) bindings[3]
        , (android.webkit.WebView) bindings[13]
        );
    // Tags are cleared on every view that executeBindings updates; the WebView and ivTestTop are
    // left as found.
    this.flAll.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView10 = (android.widget.TextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (android.widget.ImageView) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView12 = (android.widget.FrameLayout) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.ImageView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.ImageView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.ImageView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.FrameLayout) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (android.widget.ImageView) bindings[9];
    this.mboundView9.setTag(null);
    this.searchEditText.setTag(null);
    setRootTag(root);
    // Source numbers map to views and page methods as follows: 1 is back on mboundView2, 2 opens
    // the web fragment on mboundView4, 3 goes back on mboundView5, 4 goes forward on mboundView6,
    // 5 is more on mboundView7, 6 is window on mboundView8, and 7 goes to the home page on
    // mboundView11. executeBindings attaches each listener to its view.
    mCallback27 = new ClickCallbacks(this, 5);
    mCallback25 = new ClickCallbacks(this, 3);
    mCallback23 = new ClickCallbacks(this, 1);
    mCallback29 = new ClickCallbacks(this, 7);
    mCallback28 = new ClickCallbacks(this, 6);
    mCallback26 = new ClickCallbacks(this, 4);
    mCallback24 = new ClickCallbacks(this, 2);
    // Field initializers have already run after super(), so this replaces the all-ones start value
    // with 0x20 alone. Every mask in executeBindings contains 0x20, so the first bind is a full
    // one.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including 0x8 from setPage, even though that bit updates
        // no view.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 23 and 29 match the values that setPage and setViewModel pass to notifyPropertyChanged;
    // any other id returns false.
    if (23 == variableId) {
      setPage((com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.open_web.OpenWebFragment) variable);
    }
    else if (29 == variableId) {
      setViewModel((com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.open_web.OpenWebViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPage(@Nullable com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.open_web.OpenWebFragment Page) {
    this.mPage = Page;
    synchronized(this) {
        // Bit 0x8 is in none of the masks tested in executeBindings, so a new page redraws
        // nothing; click handlers read mPage directly when a tap happens.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.open_web.OpenWebViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x10 is in the masks of all three LiveData blocks, so a new view model makes
        // executeBindings fetch and re-register all three LiveData.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 is search, 1 is count and 2
    // is status; an unknown slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSearchContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelWindowCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 2 :
        return onChangeViewModelWindowStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSearchContent(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchContent, int fieldId) {
    // Only fieldId 0 marks the bit; any other id returns false and leaves the flags unchanged.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelWindowCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelWindowCount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelWindowStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelWindowStatus, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and clearing the flags under the lock means a change that arrives while views
        // are being updated sets fresh bits for the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // mViewModel is read once, so all three blocks use the same model even if setViewModel runs
    // during the bind.
    com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.open_web.OpenWebViewModel viewModel = mViewModel;
    boolean windowStatusInverted = false;
    java.lang.String viewModelSearchContentGetValue = null;
    java.lang.String searchTextColor = null;
    java.lang.String windowCountText = null;
    boolean windowStatusUnboxed = false;

    // 0x37 combines bits 0x1, 0x2, 0x4, 0x10 and 0x20; a change to the page (0x8) alone skips all
    // LiveData work.
    if ((dirtyFlags & 0x37L) != 0) {
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.lifecycle.LiveData<java.lang.String> viewModelSearchContent = null;
            if (viewModel != null) {
                viewModelSearchContent = viewModel.getSearchContent();
            }
            // Re-registering slot 0 moves the observer to the current LiveData; passing null, as
            // after setViewModel(null), drops the observer.
            updateLiveDataRegistration(0, viewModelSearchContent);
            if (viewModelSearchContent != null) {
                viewModelSearchContentGetValue = viewModelSearchContent.getValue();
            }
            // A null value does not equal "", so missing content takes the dark colour; only an
            // actual empty string gives grey.
            boolean searchContentEmpty = "".equals(viewModelSearchContentGetValue);
            // Bits 0x40 and 0x80 land only in the local copy, because mDirtyFlags has already been
            // cleared.
            dirtyFlags |= searchContentEmpty ? 0x80L : 0x40L;
            // grey text while the search box is empty
            searchTextColor = searchContentEmpty ? "#999999" : "#3D3D3D";
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Integer> viewModelWindowCount = null;
            if (viewModel != null) {
                viewModelWindowCount = viewModel.getWindowCount();
            }
            updateLiveDataRegistration(1, viewModelWindowCount);
            java.lang.Integer viewModelWindowCountGetValue = null;
            if (viewModelWindowCount != null) {
                viewModelWindowCountGetValue = viewModelWindowCount.getValue();
            }
            // For example, a count of 3 gives "3", while a null model, LiveData or value gives the
            // text "null".
            windowCountText = "" + java.lang.String.valueOf(viewModelWindowCountGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelWindowStatus = null;
            if (viewModel != null) {
                viewModelWindowStatus = viewModel.getWindowStatus();
            }
            updateLiveDataRegistration(2, viewModelWindowStatus);
            // safeUnbox turns a null Boolean into false, so with no status the flag is false and
            // windowStatusInverted is true.
            windowStatusUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelWindowStatus != null ? viewModelWindowStatus.getValue() : null);
            windowStatusInverted = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!windowStatusUnboxed));
        }
    }
    if ((dirtyFlags & 0x34L) != 0) {
      // flAll gets the inverse and mboundView12 gets the status itself, so exactly one of the two
      // receives true. With the status true, mboundView12 gets true and flAll gets false.
      com.valtevio.chatrecordbackupassistant.databinding.ViewBindingAdapters.setVisible(this.flAll, windowStatusInverted);
      com.valtevio.chatrecordbackupassistant.databinding.ViewBindingAdapters.setVisible(this.mboundView12, windowStatusUnboxed);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, windowCountText);
    }
    if ((dirtyFlags & 0x20L) != 0) {
      // Click scale, listeners, background and the text watcher are applied only on a full rebind.
      // A later change of the background colour shows only after invalidateAll.
      com.norratix.guigeinvisiblebrowser.data.adapter.ViewAdapterKt.bindClickScale(this.mboundView11, 0.8f);
      com.valtevio.chatrecordbackupassistant.databinding.ViewBindingAdapters.setOnClick(this.mboundView11, mCallback29);
      // mboundView2 and mboundView8 get click listeners without the 0.8 click scale used on the
      // other tappable views.
      com.valtevio.chatrecordbackupassistant.databinding.ViewBindingAdapters.setOnClick(this.mboundView2, mCallback23);
      com.norratix.guigeinvisiblebrowser.data.adapter.ViewAdapterKt.bindClickScale(this.mboundView4, 0.8f);
      com.valtevio.chatrecordbackupassistant.databinding.ViewBindingAdapters.setOnClick(this.mboundView4, mCallback24);
      com.norratix.guigeinvisiblebrowser.data.adapter.ViewAdapterKt.bindClickScale(this.mboundView5, 0.8f);
      com.valtevio.chatrecordbackupassistant.databinding.ViewBindingAdapters.setOnClick(this.mboundView5, mCallback25);
      com.norratix.guigeinvisiblebrowser.data.adapter.ViewAdapterKt.bindClickScale(this.mboundView6, 0.8f);
      com.valtevio.chatrecordbackupassistant.databinding.ViewBindingAdapters.setOnClick(this.mboundView6, mCallback26);
      com.norratix.guigeinvisiblebrowser.data.adapter.ViewAdapterKt.bindClickScale(this.mboundView7, 0.8f);
      com.valtevio.chatrecordbackupassistant.databinding.ViewBindingAdapters.setOnClick(this.mboundView7, mCallback27);

      com.valtevio.chatrecordbackupassistant.databinding.ViewBindingAdapters.setBackground(this.mboundView8, getColorFromResource(this.mboundView8, com.norratix.guigeinvisiblebrowser.R.color.app_default_background_color));
      com.valtevio.chatrecordbackupassistant.databinding.ViewBindingAdapters.setOnClick(this.mboundView8, mCallback28);
      com.norratix.guigeinvisiblebrowser.data.adapter.ViewAdapterKt.bindClickScale(this.mboundView9, 0.8f);
      // All three plain text callbacks are null; only the inverse-binding listener is attached.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchEditTextandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      // The colour chosen in the search block goes to mboundView4, not to the EditText.
      bindingadapter.CloseClickListenerHolder.setTextColor(this.mboundView4, searchTextColor);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEditText, viewModelSearchContentGetValue);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Each case copies mPage before the null check, so a tap before setPage, or after
    // setPage(null), does nothing.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        com.norratix.guigeinvisiblebrowser.module.base.MYBaseFragment page = mPage;
        if (page != null) {
            page.onClickBack();
        }
        break;
      }
      case 7: {
        // localize variables for thread safety
        com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.open_web.OpenWebFragment page = mPage;
        if (page != null) {
            page.gotoHomePageActivity();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.open_web.OpenWebFragment page = mPage;
        if (page != null) {
            page.gotoOpenWebFragment();
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.open_web.OpenWebFragment page = mPage;
        if (page != null) {
            page.onClickMore();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.open_web.OpenWebFragment page = mPage;
        if (page != null) {
            page.onClickGoBack();
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.open_web.OpenWebFragment page = mPage;
        if (page != null) {
            page.onClickGoForward();
        }
        break;
      }
      case 6: {
        // localize variables for thread safety
        com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.open_web.OpenWebFragment page = mPage;
        if (page != null) {
            page.onClickWindow();
        }
        break;
      }
    }
  }
  /**
   * The field starts with every bit set; the constructor's invalidateAll replaces that value
   * before any bind runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
