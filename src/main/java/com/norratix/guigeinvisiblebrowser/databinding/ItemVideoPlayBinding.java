/*
 * Gives typed access to the item_video_play layout: a player view, a comment list inside a
 * container, an icon and four image buttons, plus two bindable values, the page fragment and its
 * view model. The inflate methods create these views from R.layout.item_video_play and return the
 * binding, and the bind methods wrap views already inflated from that layout. Each view reference
 * is set once in the constructor, and the caller wires listeners and player state through these
 * public fields. The subclass implements setPage and setViewModel.
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norratix.guigeinvisiblebrowser.R;

/**
 * Binding for item_video_play: btnClose, btnIdComment, btnIdLove, btnIdShare, flComment, ivIcon, playerView, rvComment; variables page, viewModel.
 */
public abstract class ItemVideoPlayBinding extends ViewDataBinding {
  /**
   * Each of these ImageView fields is fixed at construction and non-null; listeners for them are
   * attached by the caller, not by this binding.
   */
  @NonNull
  public final android.widget.ImageView btnClose;

  @NonNull
  public final android.widget.ImageView btnIdComment;

  @NonNull
  public final android.widget.ImageView btnIdLove;

  @NonNull
  public final android.widget.ImageView btnIdShare;

  /**
   * Container for the comment list; its visibility is not changed anywhere in this binding.
   */
  @NonNull
  public final android.widget.FrameLayout flComment;

  @NonNull
  public final android.widget.ImageView ivIcon;

  /**
   * Player surface the caller attaches a media3 player to; the binding itself never touches the
   * player.
   */
  @NonNull
  public final androidx.media3.ui.PlayerView playerView;

  /**
   * The caller supplies the adapter and layout manager; the binding sets neither.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvComment;

  /**
   * Returned by getPage and set by the subclass's setPage; null until a page is set.
   */
  @Bindable
  protected com.norratix.guigeinvisiblebrowser.module.video.VideoDetailItemFragment mPage;

  /**
   * Returned by getViewModel and set by the subclass's setViewModel; null until set.
   */
  @Bindable
  protected com.norratix.guigeinvisiblebrowser.module.video.VideoDetailItemViewModel mViewModel;

  /**
   * The eight views arrive in the order the subclass takes them out of its bindings array, indexes
   * 1 to 8.
   */
  protected ItemVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView btnClose,
      android.widget.ImageView btnIdComment,
      android.widget.ImageView btnIdLove,
      android.widget.ImageView btnIdShare,
      android.widget.FrameLayout flComment,
      android.widget.ImageView ivIcon,
      androidx.media3.ui.PlayerView playerView,
      androidx.recyclerview.widget.RecyclerView rvComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnIdComment = btnIdComment;
    this.btnIdLove = btnIdLove;
    this.btnIdShare = btnIdShare;
    this.flComment = flComment;
    this.ivIcon = ivIcon;
    this.playerView = playerView;
    this.rvComment = rvComment;
  }

  /**
   * Stores the page fragment for the layout; a null value is accepted.
   */
  public abstract void setPage(@Nullable com.norratix.guigeinvisiblebrowser.module.video.VideoDetailItemFragment page);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.module.video.VideoDetailItemFragment getPage() {
    return mPage;
  }

  /**
   * Stores the view model for the layout; a null value is accepted.
   */
  public abstract void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.module.video.VideoDetailItemViewModel viewModel);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.module.video.VideoDetailItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here with the item_video_play layout id; those without a component
    // use DataBindingUtil's default.
    return ViewDataBinding.<ItemVideoPlayBinding>inflateInternal(inflater, R.layout.item_video_play, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoPlayBinding>inflateInternal(inflater, R.layout.item_video_play, null, false, component);
  }

  public static ItemVideoPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoPlayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVideoPlayBinding)bind(component, view, R.layout.item_video_play);
  }
}
