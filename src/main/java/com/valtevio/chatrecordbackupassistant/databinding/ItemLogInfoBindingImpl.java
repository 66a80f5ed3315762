/*
 * Writes a LogInfoEntity's time and content into two TextViews. setItem sets bit 0x1 and
 * invalidateAll sets bit 0x2. When either bit is present, executeBindings reads both values and
 * updates both views. There are no observable fields, so nothing else triggers a rebind.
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

public class ItemLogInfoBindingImpl extends ItemLogInfoBinding {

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

  @NonNull
  private final android.widget.TextView mboundView2;

  public ItemLogInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root LinearLayout and the two TextViews; no id map is used.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemLogInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable slots: a change inside the entity reaches the views only when setItem is
    // called again.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 is the full-rebind bit, covered by the 0x3 mask.
      mDirtyFlags = 0x2L;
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
      setItem((com.valtevio.chatrecordbackupassistant.model.LogInfoEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.valtevio.chatrecordbackupassistant.model.LogInfoEntity Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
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
      // Taking and clearing the flags under the lock lets a setItem made during the run schedule
      // its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.valtevio.chatrecordbackupassistant.model.LogInfoEntity item = mItem;
    long itemTime = 0;
    java.lang.String itemContent = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null item leaves time at 0 and content null, and those defaults are still written, so
      // the views are reset rather than keeping the previous entry's values.
      if (item != null) {
        // read item.time
        itemTime = item.getTime();
        // read item.content
        itemContent = item.getContent();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // The long time value is passed unchanged to the timestamp adapter.
      com.norratix.guigeinvisiblebrowser.data.adapter.ViewAdapterKt.bindTimestamp(this.mboundView1, itemTime);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemContent);
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
