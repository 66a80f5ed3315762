/*
 * Keeps a search-history row in step with a SearchHistory entry: its name text and whether its
 * delete view shows. Besides the entry itself, the binding listens to the entry's delete
 * ObservableBoolean, so flipping that flag alone refreshes the row. Three bits in mDirtyFlags,
 * guarded by this object's lock, record what changed (see the flag mapping), and executeBindings
 * uses them to redo only what they affect.
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norratix.guigeinvisiblebrowser.R;

public class ItemSearchHistoryTextBindingImpl extends ItemSearchHistoryTextBinding {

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
  private final android.widget.TextView mboundView1;

  public ItemSearchHistoryTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 3 covers the root LinearLayout at 0, the name TextView at 1 and itemDelete at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemSearchHistoryTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed field: the entry's delete flag.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[2]
        );
    this.itemDelete.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-refresh bit; it falls inside both masks used by executeBindings, so both
      // views get redrawn.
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
    if (29 == variableId) {
      setViewModel((com.norratix.guigeinvisiblebrowser.data.bean.SearchHistory) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.data.bean.SearchHistory ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Marks a new entry; the later pass then both re-registers the delete flag and rewrites the
      // name.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field 0 is the delete flag registered in executeBindings; a change to it sets only 0x1, so
    // the next pass updates visibility without touching the text.
    if (localFieldId == 0) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.norratix.guigeinvisiblebrowser.data.bean.SearchHistory viewModel = mViewModel;
    androidx.databinding.ObservableBoolean viewModelDelete = null;
    boolean viewModelDeleteGet = false;
    // 0x7 matches any bit, because the visibility depends on both the entry and its delete flag.
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        // read viewModel.delete
        viewModelDelete = viewModel.getDelete();
      }
      // Moves the listener for field 0 onto the current entry's flag, releasing any flag from a
      // previous entry; with a null entry no flag is watched.
      updateRegistration(0, viewModelDelete);
      // A missing entry or flag leaves viewModelDeleteGet false, so itemDelete is hidden.
      if (viewModelDelete != null) {
        // read viewModel.delete.get()
        viewModelDeleteGet = viewModelDelete.get();
      }
      // The delete button shows only in delete mode.
      this.itemDelete.setVisibility(viewModelDeleteGet ? View.VISIBLE : View.GONE);
    }
    // 0x6 leaves out the delete-flag bit: toggling delete mode (dirty 0x1) skips this block and
    // keeps the name as it is.
    if ((dirtyFlags & 0x6L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModel != null ? viewModel.getName() : null);
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.delete
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
  flag mapping end*/
}
