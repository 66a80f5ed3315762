/*
 * Connects the item_video_play layout's views to its binding fields. No expression in the layout
 * reads page or viewModel, so the two setters only store their values and executeBindings just
 * clears the dirty flags. The static table maps each view id to its slot in the bindings array,
 * and the constructor hands slots 1 to 8 to the base class while keeping slot 0, the root
 * FrameLayout, for itself.
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norratix.guigeinvisiblebrowser.R;

public class ItemVideoPlayBindingImpl extends ItemVideoPlayBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to the index at which mapBindings places that view, and the constructor reads
    // those indexes back in the same order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnClose, 1);
    sViewsWithIds.put(R.id.btnIdComment, 2);
    sViewsWithIds.put(R.id.btnIdLove, 3);
    sViewsWithIds.put(R.id.btnIdShare, 4);
    sViewsWithIds.put(R.id.flComment, 5);
    sViewsWithIds.put(R.id.ivIcon, 6);
    sViewsWithIds.put(R.id.playerView, 7);
    sViewsWithIds.put(R.id.rvComment, 8);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ItemVideoPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 9 is the root at 0 plus the eight views with ids at 1 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ItemVideoPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields, so onFieldChange never has a change to handle.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (androidx.media3.ui.PlayerView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Accepts only the page id and the view-model id; any other id returns false and leaves both
    // values unchanged.
    if (23 == variableId) {
      setPage((com.norratix.guigeinvisiblebrowser.module.video.VideoDetailItemFragment) variable);
    }
    else if (29 == variableId) {
      setViewModel((com.norratix.guigeinvisiblebrowser.module.video.VideoDetailItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPage(@Nullable com.norratix.guigeinvisiblebrowser.module.video.VideoDetailItemFragment Page) {
    // No expression reads this variable, so it is only stored.
    this.mPage = Page;
  }

  @Override
  public void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.module.video.VideoDetailItemViewModel ViewModel) {
    // No expression reads this variable, so it is only stored.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing in the layout depends on the variables, so a pass only resets the flags, which makes
    // hasPendingBindings false afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * The all-ones start is replaced by 0x4 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
