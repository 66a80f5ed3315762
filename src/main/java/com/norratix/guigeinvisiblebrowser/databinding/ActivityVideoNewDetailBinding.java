/*
 * Declares the binding for the activity_video_new_detail layout, exposing six final view
 * references: a header, a right-hand handle column, a native-ad container, a RecyclerView inside a
 * SwipeRefreshLayout, and a VideoPlayerTrackView. It carries two bindable variables, the hosting
 * VideoDetailNewActivity and a VideoDetailNewViewModel, each written through an abstract setter
 * and read back through a plain getter. Inflate overloads route to ViewDataBinding.inflateInternal
 * with this layout id, while bind overloads wrap an existing view. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norratix.guigeinvisiblebrowser.R;
import com.norratix.guigeinvisiblebrowser.module.dance.VideoDetailNewActivity;
import com.norratix.guigeinvisiblebrowser.module.dance.VideoDetailNewViewModel;
import com.norratix.guigeinvisiblebrowser.util.HeaderLayout;
import com.video.player.lib.view.VideoPlayerTrackView;

public abstract class ActivityVideoNewDetailBinding extends ViewDataBinding {
  @NonNull
  public final HeaderLayout headerLayout;

  @NonNull
  public final LinearLayout layoutHandleRight;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutView;

  @NonNull
  public final VideoPlayerTrackView videoPlayer;

  /**
   * Holds the activity itself, so layout expressions can call back into the page; it stays null
   * until setPage runs.
   */
  @Bindable
  protected VideoDetailNewActivity mPage;

  /**
   * Stays null until setViewModel is called; getViewModel returns it unchanged.
   */
  @Bindable
  protected VideoDetailNewViewModel mViewModel;

  /**
   * The view references are fixed here for the binding's lifetime, and the constructor's parameter
   * order is the contract a subclass must follow when passing its looked-up views.
   */
  public ActivityVideoNewDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeaderLayout headerLayout, LinearLayout layoutHandleRight,
      FrameLayout nativeAdView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayoutView,
      VideoPlayerTrackView videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.layoutHandleRight = layoutHandleRight;
    this.nativeAdView = nativeAdView;
    this.recyclerView = recyclerView;
    this.refreshLayoutView = refreshLayoutView;
    this.videoPlayer = videoPlayer;
  }

  /**
   * Subclasses store the activity and may schedule a rebind; the base class only reads mPage back.
   */
  public abstract void setPage(@Nullable VideoDetailNewActivity page);

  @Nullable
  public VideoDetailNewActivity getPage() {
    return mPage;
  }

  /**
   * Subclasses decide whether setting the view model triggers a rebind, since this class declares
   * only the getter.
   */
  public abstract void setViewModel(@Nullable VideoDetailNewViewModel viewModel);

  @Nullable
  public VideoDetailNewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityVideoNewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates detached, with a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoNewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's parent and attach choice for the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoNewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent supplied, the layout can take its layout params from root even when
    // attachToRoot is false.
    return ViewDataBinding.<ActivityVideoNewDetailBinding>inflateInternal(inflater, R.layout.activity_video_new_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVideoNewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means layout params in the root element are not applied until the
    // caller adds the view to a container.
    return ViewDataBinding.<ActivityVideoNewDetailBinding>inflateInternal(inflater, R.layout.activity_video_new_detail, null, false, component);
  }

  public static ActivityVideoNewDetailBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated instead of creating a new hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoNewDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_video_new_detail, the layout
    // id passed here.
    return (ActivityVideoNewDetailBinding)bind(component, view, R.layout.activity_video_new_detail);
  }
}
