/*
 * Shows a SearchText's word in a row and sends a tap on that row to the click listener. The two
 * setters raise bit 0x1 for the model and bit 0x2 for the listener, invalidateAll raises 0x4, and
 * each requests a rebind. executeBindings takes the flags under the lock, updates the text when
 * 0x5 has a bit set and rebuilds the click handler when 0x7 does. The two ad containers are only
 * located by id, never written.
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norratix.guigeinvisiblebrowser.R;

public class ItemHotBannerBindingImpl extends ItemHotBannerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The two ad containers carry ids but no binding expressions, so mapBindings stores them at
    // indexes 2 and 3 from this table.
    sViewsWithIds.put(R.id.ad_layout, 2);
    sViewsWithIds.put(R.id.native_ad_unit_container, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  public ItemHotBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: root at 0, word text at 1 and the two containers at 2 and 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemHotBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[3]
        );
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
      // 0x4 is the invalidate-all bit, above the two variable bits, so both mask tests in
      // executeBindings pass.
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
    // Two variables are accepted: setViewModel's id is checked first, then
    // setOnItemClickListener's, and any other id returns false.
    if (29 == variableId) {
      setViewModel((com.norratix.guigeinvisiblebrowser.data.bean.SearchText) variable);
    }
    else if (21 == variableId) {
      setOnItemClickListener((listener.LiveDataObserver<com.norratix.guigeinvisiblebrowser.data.bean.SearchText>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnItemClickListener(@Nullable listener.LiveDataObserver<com.norratix.guigeinvisiblebrowser.data.bean.SearchText> OnItemClickListener) {
    this.mOnItemClickListener = OnItemClickListener;
    synchronized(this) {
      // OR keeps the model bit and any invalidate-all bit that are still pending.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.data.bean.SearchText ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(29);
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
      dirtyFlags = mDirtyFlags;
      // Taking and zeroing the flags under one lock lets a setter called during this pass schedule
      // a pass of its own.
      mDirtyFlags = 0;
    }
    com.norratix.guigeinvisiblebrowser.data.bean.SearchText viewModel = mViewModel;
    final listener.LiveDataObserver<com.norratix.guigeinvisiblebrowser.data.bean.SearchText> click = mOnItemClickListener;
    // 0x5 is the model bit plus invalidate-all, so a listener change alone (0x2) leaves the text
    // untouched.
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModel != null ? viewModel.getWord() : null);
    }
    // 0x7 includes the model bit because the lambda captures the current viewModel, so a new model
    // with an unchanged listener still rebuilds the handler. A null listener removes any handler,
    // and with a null model the listener receives null.
    if ((dirtyFlags & 0x7L) != 0) {
      // A tap on the row goes to the click listener with the row's word; its position is not known here.
      this.mboundView0.setOnClickListener(click == null ? null : v -> click.onItemClick(this.mboundView0, v, viewModel, -1));
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
