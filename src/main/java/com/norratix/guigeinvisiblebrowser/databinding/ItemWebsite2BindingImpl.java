/*
 * Keeps a website row in step with its Nav: the name goes to a TextView, an ObservableBoolean from
 * getDeleteStatus decides whether deleteTv is shown, and click and long-click observers are
 * wrapped into view listeners. Each setter sets its own bit in mDirtyFlags (0x2 view model, 0x4
 * click, 0x8 long click) and requests a rebind. The delete status is watched as local field 0, and
 * its changes set 0x1 through onFieldChange; invalidateAll sets 0x10. executeBindings clears the
 * bits under the lock and reruns only the blocks whose masks meet them.
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norratix.guigeinvisiblebrowser.R;

public class ItemWebsite2BindingImpl extends ItemWebsite2Binding {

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

  public ItemWebsite2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three views are mapped: root in slot 0, the name text in slot 1 and the delete button in
    // slot 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemWebsite2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed field: the site's deleteStatus.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[2]
        );
    this.deleteTv.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // 0x10 is part of every mask in executeBindings, so the first pass sets visibility, text and
    // both listeners, the listeners to null when none is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  @SuppressWarnings("unchecked")
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids 29, 21 and 22 go to the view-model, click and long-click setters; the listener casts are
    // unchecked, so a wrong type argument is not caught here.
    if (29 == variableId) {
      setViewModel((com.norratix.guigeinvisiblebrowser.data.bean.web.Nav) variable);
    }
    else if (21 == variableId) {
      setOnItemClickListener((listener.LiveDataObserver<com.norratix.guigeinvisiblebrowser.data.bean.web.Nav>) variable);
    }
    else if (22 == variableId) {
      setOnItemLongClickListener((listener.LiveDataObserver2<com.norratix.guigeinvisiblebrowser.data.bean.web.Nav>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.data.bean.web.Nav ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setOnItemClickListener(@Nullable listener.LiveDataObserver<com.norratix.guigeinvisiblebrowser.data.bean.web.Nav> OnItemClickListener) {
    this.mOnItemClickListener = OnItemClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    requestRebind();
  }

  @Override
  public void setOnItemLongClickListener(@Nullable listener.LiveDataObserver2<com.norratix.guigeinvisiblebrowser.data.bean.web.Nav> OnItemLongClickListener) {
    this.mOnItemLongClickListener = OnItemLongClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the deleteStatus registered in executeBindings; returning true makes the
    // base class schedule a rebind, and the 0x1 bit limits that pass to the delete button.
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
    final com.norratix.guigeinvisiblebrowser.data.bean.web.Nav viewModel = mViewModel;
    final listener.LiveDataObserver<com.norratix.guigeinvisiblebrowser.data.bean.web.Nav> click = mOnItemClickListener;
    final listener.LiveDataObserver2<com.norratix.guigeinvisiblebrowser.data.bean.web.Nav> longClick = mOnItemLongClickListener;
    androidx.databinding.ObservableBoolean deleteStatus = null;
    boolean deleting = false;
    // Mask 0x13 means delete status, view model or invalidate. Example: deleteStatus flips to
    // true, the flags become 0x1, only this block runs and deleteTv becomes VISIBLE, while the
    // name and listeners keep their values.
    if ((dirtyFlags & 0x13L) != 0) {
      if (viewModel != null) {
        deleteStatus = viewModel.getDeleteStatus();
      }
      // Registration runs even when deleteStatus is null, so the observable from an earlier view
      // model stops being watched and only the current one drives onFieldChange.
      updateRegistration(0, deleteStatus);
      if (deleteStatus != null) {
        deleting = deleteStatus.get();
      }
      // The delete button shows only in delete mode.
      this.deleteTv.setVisibility(deleting ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModel != null ? viewModel.getName() : null);
    }
    // Mask 0x16 covers view model, click and invalidate; the lambda captures viewModel, so it is
    // rebuilt after setViewModel as well as after a new click observer.
    if ((dirtyFlags & 0x16L) != 0) {
      // A tap on the row or on its delete button goes to the click listener with the view tapped;
      // the row's position is not known here.
      View.OnClickListener onClick = click == null ? null : v -> click.onItemClick(this.mboundView0, v, viewModel, -1);
      this.mboundView0.setOnClickListener(onClick);
      this.deleteTv.setOnClickListener(onClick);
    }
    // Mask 0x1a covers view model, long click and invalidate; only the root gets a long-click
    // listener, and the value onItemLongClick returns tells Android whether the press was
    // consumed.
    if ((dirtyFlags & 0x1aL) != 0) {
      this.mboundView0.setOnLongClickListener(longClick == null ? null
          : v -> longClick.onItemLongClick(this.mboundView0, v, viewModel, -1));
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
