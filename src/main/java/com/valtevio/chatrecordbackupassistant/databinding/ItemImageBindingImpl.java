/*
 * Shows a BackupFile as an image loaded from its file path, together with a selection icon.
 * setItem sets bit 0x2, and the item's isSelect ObservableBoolean, watched at local field 0, sets
 * bit 0x1. executeBindings takes and clears the bits and reruns only the affected setters. As a
 * result, a selection toggle does not reload the image.
 */
package com.valtevio.chatrecordbackupassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtevio.chatrecordbackupassistant.BR;
import com.valtevio.chatrecordbackupassistant.R;

public class ItemImageBindingImpl extends ItemImageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  @NonNull
  private final android.widget.ImageView mboundView1;

  @NonNull
  private final android.widget.ImageView mboundView2;

  public ItemImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root FrameLayout and two ImageViews, the first for the picture and the
    // second for the selection icon.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 is the full-rebind bit; it lies inside both the 0x7 and 0x6 masks.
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
    if (11 == variableId) {
      setItem((com.valtevio.chatrecordbackupassistant.model.BackupFile) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.valtevio.chatrecordbackupassistant.model.BackupFile Item) {
    this.mItem = Item;
    synchronized(this) {
      // Bit 0x2 marks a new item, which reloads the image and recomputes the icon.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItemIsSelect((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }

  private boolean onChangeItemIsSelect(androidx.databinding.ObservableBoolean ItemIsSelect, int fieldId) {
    // Only a whole-object change sets bit 0x1; any other field id returns false.
    if (fieldId == BR._all) {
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
      // The flags are taken and cleared in one locked step, so changes made during the run set new
      // bits for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.valtevio.chatrecordbackupassistant.model.BackupFile item = mItem;
    androidx.databinding.ObservableBoolean itemIsSelect = null;
    boolean itemIsSelectGet = false;
    java.lang.String itemFilePath = null;
    int itemIsSelectIcon = 0;

    // 0x7 covers every bit. A selection toggle gives 0x1: the icon is recomputed, but 0x1 & 0x6 is
    // 0, so the path is not read and loadImage is skipped.
    if ((dirtyFlags & 0x7L) != 0) {
      if ((dirtyFlags & 0x6L) != 0) {
        if (item != null) {
          // read item.filePath
          itemFilePath = item.getFilePath();
        }
      }
      if (item != null) {
        // read item.isSelect()
        itemIsSelect = item.isSelect();
      }
      // Points slot 0 at the current item's flag, or unregisters the slot for a null item, so only
      // that item's flag can trigger rebinds.
      updateRegistration(0, itemIsSelect);
      if (itemIsSelect != null) {
        // read item.isSelect().get()
        itemIsSelectGet = itemIsSelect.get();
      }
      // read item.isSelect().get() ? @drawable/ic_sel : @drawable/ic_unsel
      itemIsSelectIcon = itemIsSelectGet ? R.drawable.ic_sel : R.drawable.ic_unsel;
    }
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {
      // The raw file path goes to loadImage with no placeholder; a null item passes a null path.
      com.valtevio.chatrecordbackupassistant.databinding.ViewBindingAdapters.loadImage(this.mboundView1, itemFilePath, null);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Without an item or flag, itemIsSelectGet stays false and ic_unsel is shown.
      this.mboundView2.setImageResource(itemIsSelectIcon);
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
