/*
 * Binds a PrivacyVideo to a row holding a thumbnail, a selection tick and a name. Besides the
 * viewModel variable, it watches two ObservableBooleans read from the video: isSelect in local
 * field 0 and getSelectStatus in field 1. executeBindings registers them with updateRegistration,
 * and their later changes come back through onFieldChange as dirty bits 0x1 or 0x2. Each of the
 * three view groups has its own mask, so a change to one boolean redraws only the views that use
 * it, while a new viewModel or a full rebind redraws all.
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norratix.guigeinvisiblebrowser.R;

public class ItemPrivacyVideoBindingImpl extends ItemPrivacyVideoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No includes and no views with ids, so mapBindings collects only tagged views.
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.ImageView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;

  public ItemPrivacyVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: root LinearLayout at 0, thumbnail ImageView at 1, tick ImageView at 2, name
    // TextView at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemPrivacyVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed fields: the video's isSelect and selectStatus.
    super(bindingComponent, root, 2
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    // Each view's binding marker tag is cleared once the view is held in a field.
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Runs after all four views are held; it replaces the all-ones start value with 0x8.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 isSelect, 0x2 selectStatus, 0x4 viewModel, 0x8 full rebind.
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
    // 29 is the id setViewModel also sends to notifyPropertyChanged; any other id returns false,
    // and a non-PrivacyVideo value fails the cast.
    if (29 == variableId) {
      setViewModel((com.norratix.guigeinvisiblebrowser.data.bean.PrivacyVideo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.data.bean.PrivacyVideo ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Only bit 0x4 is set, but every mask in executeBindings includes it, so a new viewModel
      // redraws all three groups and re-registers both observables.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: isSelect was registered at 0 and
    // selectStatus at 1. Returning true tells ViewDataBinding to request a rebind; an unknown slot
    // returns false.
    switch (localFieldId) {
      case 0:
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      case 1:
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
      // Snapshot then clear under the lock, so an observable that changes mid-pass sets bits that
      // are kept for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.norratix.guigeinvisiblebrowser.data.bean.PrivacyVideo viewModel = mViewModel;
    androidx.databinding.ObservableBoolean viewModelIsSelect = null;
    androidx.databinding.ObservableBoolean viewModelSelectStatus = null;
    boolean selected = false;
    boolean selecting = false;
    // 0xd is 0x1, 0x4 and 0x8. Example: selectStatus flips, onFieldChange(1) leaves the flags at
    // 0x2, and 0x2 & 0xd and 0x2 & 0xc are both zero. Only 0x2 & 0xe is not zero, so only the
    // tick's visibility is redrawn.
    if ((dirtyFlags & 0xdL) != 0) {
      if (viewModel != null) {
        viewModelIsSelect = viewModel.isSelect();
      }
      // Moves slot 0's listener to the current isSelect object, so the row stops reacting to the
      // flag of a previously bound video; with a null value the slot is left unwatched.
      updateRegistration(0, viewModelIsSelect);
      if (viewModelIsSelect != null) {
        selected = viewModelIsSelect.get();
      }
      // A null viewModel or a null isSelect leaves selected false, so the tick shows ic_unsel.
      this.mboundView2.setImageResource(selected ? com.norratix.guigeinvisiblebrowser.R.drawable.ic_sel : com.norratix.guigeinvisiblebrowser.R.drawable.ic_unsel);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      if (viewModel != null) {
        viewModelSelectStatus = viewModel.getSelectStatus();
      }
      // Same for slot 1 and selectStatus; a null value keeps selecting false, which hides the
      // tick.
      updateRegistration(1, viewModelSelectStatus);
      if (viewModelSelectStatus != null) {
        selecting = viewModelSelectStatus.get();
      }
      // The tick shows only in select mode.
      this.mboundView2.setVisibility(selecting ? View.VISIBLE : View.GONE);
    }
    // 0xc is 0x4 plus 0x8: the name and thumbnail depend only on which viewModel is bound, not on
    // either observable.
    if ((dirtyFlags & 0xcL) != 0) {
      java.lang.String viewModelImgUrl = viewModel != null ? viewModel.getImgUrl() : null;
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModel != null ? viewModel.getImgName() : null);
      // The thumbnail is a frame of the vault copy.
      if (viewModelImgUrl != null) {
        com.norratix.guigeinvisiblebrowser.data.adapter.ViewAdapterKt.bindVideoAlbumImage(this.mboundView1, viewModelImgUrl);
      } else {
        // Clearing the drawable makes sure no image from an earlier binding stays on the view when
        // there is no URL.
        this.mboundView1.setImageDrawable(null);
      }
    }
  }

  /**
   * All bits set until the constructor's invalidateAll replaces it with 0x8.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
