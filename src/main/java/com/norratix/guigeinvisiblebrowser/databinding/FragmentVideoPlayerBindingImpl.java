/*
 * Concrete binding for fragment_video_player. The constructor collects the root FrameLayout, an
 * ImageView with no id and the PlayerView, then schedules a first pass. Setting the page sets
 * dirty bit 0x1 and requests a rebind. executeBindings then points the ImageView's click at the
 * page's onClickBack through one reused OnClickListenerImpl, or removes the click when the page is
 * null. The view model is only stored.
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norratix.guigeinvisiblebrowser.R;

public class FragmentVideoPlayerBindingImpl extends FragmentVideoPlayerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // playerView sits at index 2. Index 1 is the id-less ImageView, located through its binding
    // tag, and index 0 is the root, which gives 3 slots.
    sViewsWithIds.put(R.id.playerView, 2);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  @NonNull
  private final android.widget.ImageView mboundView1;

  // listeners
  private OnClickListenerImpl mPageOnClickBackAndroidViewViewOnClickListener;

  public FragmentVideoPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentVideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.media3.ui.PlayerView) bindings[2]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The back ImageView has no id, so it can only be reached through this field.
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Must follow the field assignments, because the pass it schedules writes to mboundView1.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites the all-ones start value with 0x4, the full-rebind bit that executeBindings
      // tests inside its 0x5 mask.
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
    // Id 23 routes to setPage and 29 to setViewModel; any other id returns false.
    if (23 == variableId) {
      setPage((com.norratix.guigeinvisiblebrowser.module.privacy_video.video_player.VideoPlayerActivity) variable);
    }
    else if (29 == variableId) {
      setViewModel((com.norratix.guigeinvisiblebrowser.module.privacy_video.video_player.VideoPlayerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPage(@Nullable com.norratix.guigeinvisiblebrowser.module.privacy_video.video_player.VideoPlayerActivity Page) {
    this.mPage = Page;
    synchronized(this) {
      // Bit 0x1 records a page change, and the binding pass tests it with mask 0x5.
      mDirtyFlags |= 0x1L;
    }
    // Notifies property listeners with id 23, the same id that setVariable routes to this setter.
    notifyPropertyChanged(23);
    // Schedules the pass that rebuilds the click listener for the new page.
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.module.privacy_video.video_player.VideoPlayerViewModel ViewModel) {
    // No expression reads this variable, so it is only stored.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags under the lock, so a setter that runs after this point keeps
      // its bit for the next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.norratix.guigeinvisiblebrowser.module.privacy_video.video_player.VideoPlayerActivity page = mPage;
    android.view.View.OnClickListener pageOnClickBackAndroidViewViewOnClickListener = null;

    // Mask 0x5 is the page bit 0x1 combined with the full-rebind bit 0x4. For example, after
    // setPage the flags are 0x1, and 0x1 & 0x5 = 1, so the listener is rebuilt. A view model
    // change sets no bit and so triggers nothing here.
    if ((dirtyFlags & 0x5L) != 0) {
      // With a null page the local stays null, and the listener is cleared below.
      if (page != null) {
        // read page::onClickBack
        pageOnClickBackAndroidViewViewOnClickListener = (((mPageOnClickBackAndroidViewViewOnClickListener == null) ? (mPageOnClickBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPageOnClickBackAndroidViewViewOnClickListener).setValue(page));
      }
      // Runs whether or not the page is null, so clearing the page also removes the click handler.
      this.mboundView1.setOnClickListener(pageOnClickBackAndroidViewViewOnClickListener);
    }
  }

  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener {
    /**
     * Re-pointed at the current page on every pass; one instance is shared across passes.
     */
    private com.norratix.guigeinvisiblebrowser.module.privacy_video.video_player.VideoPlayerActivity value;

    public OnClickListenerImpl setValue(com.norratix.guigeinvisiblebrowser.module.privacy_video.video_player.VideoPlayerActivity value) {
      this.value = value;
      // Returns null for a null value, so the caller installs no listener.
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      // Forwards the clicked view to the activity's onClickBack.
      this.value.onClickBack(arg0);
    }
  }

  /**
   * Starts as all ones; the constructor's invalidateAll replaces it with 0x4.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
