/*
 * Keeps a row's selection icon and file-name text in step with a BackupFile. setItem and the
 * item's isSelect ObservableBoolean each set a bit in mDirtyFlags and request a rebind.
 * executeBindings then copies and clears the bits under the lock and recomputes only the views
 * those bits affect. The type variable is stored but never read.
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

public class ItemAudioFileBindingImpl extends ItemAudioFileBinding {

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

  public ItemAudioFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root LinearLayout, the icon ImageView and the TextView; there is no id map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemAudioFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, index 0, which holds item.isSelect().
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x8 marks a full rebind; it is inside both masks that executeBindings tests, so every
      // view is refreshed.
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
    if (11 == variableId) {
      setItem((com.valtevio.chatrecordbackupassistant.model.BackupFile) variable);
    }
    else if (27 == variableId) {
      setType((java.lang.Integer) variable);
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
      // Bit 0x2 marks a new item, which refreshes both the icon and the file name.
      mDirtyFlags |= 0x2L;
    }
    // Tells observers of this binding that getItem has changed.
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public void setType(@Nullable java.lang.Integer Type) {
    // No expression reads this variable, so it is only stored.
    this.mType = Type;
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
    // Only a whole-object notification marks the icon dirty; any other fieldId returns false, and
    // no rebind follows.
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
      // The flags are copied and cleared under the lock, so a change that arrives during the run
      // sets fresh bits and gets its own pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.valtevio.chatrecordbackupassistant.model.BackupFile item = mItem;
    androidx.databinding.ObservableBoolean itemIsSelect = null;
    boolean itemIsSelectGet = false;
    java.lang.String itemFilePath = null;
    int itemIsSelectIcon = 0;

    // 0xb is bits 0x1, 0x2 and 0x8. A toggle of isSelect alone gives 0x1, which passes this test
    // but fails the 0xa test. The icon is recomputed, but the file name is not read again.
    if ((dirtyFlags & 0xbL) != 0) {
      if ((dirtyFlags & 0xaL) != 0) {
        // Only the last path segment is shown, so /sdcard/Backup/a.mp3 becomes a.mp3; with a null
        // item, the text is set to null.
        if (item != null) {
          // read item.filePath
          itemFilePath = item.getFilePath();
          // read new java.io.File(item.filePath).getName()
          itemFilePath = new java.io.File(itemFilePath).getName();
        }
      }
      if (item != null) {
        // read item.isSelect()
        itemIsSelect = item.isSelect();
      }
      // Points slot 0 at the current item's flag, or unregisters the slot when the item is null,
      // so a previous item's flag can no longer trigger rebinds.
      updateRegistration(0, itemIsSelect);
      if (itemIsSelect != null) {
        // read item.isSelect().get()
        itemIsSelectGet = itemIsSelect.get();
      }
      // read item.isSelect().get() ? @drawable/ic_sel : @drawable/ic_unsel
      itemIsSelectIcon = itemIsSelectGet ? R.drawable.ic_sel : R.drawable.ic_unsel;
    }
    // batch finished
    if ((dirtyFlags & 0xbL) != 0) {
      // With no item or a null flag, itemIsSelectGet stays false and ic_unsel is shown.
      this.mboundView1.setImageResource(itemIsSelectIcon);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // The text is written only under 0xa, matching where itemFilePath was computed; otherwise
      // the null default would blank the text on every selection toggle.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemFilePath);
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
