/*
 * Exposes the PlayerView from fragment_video_player and keeps slots for a VideoPlayerActivity page
 * and a VideoPlayerViewModel. The inflate overloads build the tree from
 * R.layout.fragment_video_player, and the bind overloads attach to a tree already built from it.
 * The subclass uses the page to wire a click in the layout, and the getters return the stored
 * fields.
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
 * Binding for fragment_video_player: playerView; variables page, viewModel.
 */
public abstract class FragmentVideoPlayerBinding extends ViewDataBinding {
  /**
   * Public because it has an id; the back ImageView has none and stays private in the subclass.
   */
  @NonNull
  public final androidx.media3.ui.PlayerView playerView;

  /**
   * The subclass reads this field during each binding pass to build the back-click listener.
   */
  @Bindable
  protected com.norratix.guigeinvisiblebrowser.module.privacy_video.video_player.VideoPlayerActivity mPage;

  @Bindable
  protected com.norratix.guigeinvisiblebrowser.module.privacy_video.video_player.VideoPlayerViewModel mViewModel;

  protected FragmentVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.media3.ui.PlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final field, set once here from the view the subclass finds.
    this.playerView = playerView;
  }

  public abstract void setPage(@Nullable com.norratix.guigeinvisiblebrowser.module.privacy_video.video_player.VideoPlayerActivity page);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.module.privacy_video.video_player.VideoPlayerActivity getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.module.privacy_video.video_player.VideoPlayerViewModel viewModel);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.module.privacy_video.video_player.VideoPlayerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates into root and attaches only when attachToRoot is true.
    return ViewDataBinding.<FragmentVideoPlayerBinding>inflateInternal(inflater, R.layout.fragment_video_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller places getRoot().
    return ViewDataBinding.<FragmentVideoPlayerBinding>inflateInternal(inflater, R.layout.fragment_video_player, null, false, component);
  }

  public static FragmentVideoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_video_player.
    return (FragmentVideoPlayerBinding)bind(component, view, R.layout.fragment_video_player);
  }
}
