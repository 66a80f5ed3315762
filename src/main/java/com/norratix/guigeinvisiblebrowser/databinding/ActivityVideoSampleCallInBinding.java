/*
 * Declares the binding for a screen with a return icon, a media3 PlayerView and a set-in-call
 * button. It exposes those views as fields and holds an optional VideoSampleCallInViewModel in
 * mVm. The static inflate overloads all end in inflateInternal with one layout id and use the
 * default binding component when none is given. bind wraps an already inflated view, and a
 * subclass supplies setVm.
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.norratix.guigeinvisiblebrowser.module.video.VideoSampleCallInViewModel;

public abstract class ActivityVideoSampleCallInBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icReturn;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final Button setInCall;

  /**
   * Written only by the subclass's setVm. getVm returns null until a view model is set.
   */
  @Bindable
  protected VideoSampleCallInViewModel mVm;

  /**
   * The three views arrive already found by the subclass. _localFieldCount is passed on as the
   * number of observed fields.
   */
  public ActivityVideoSampleCallInBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icReturn, PlayerView playerView, Button setInCall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icReturn = icReturn;
    this.playerView = playerView;
    this.setInCall = setInCall;
  }

  public abstract void setVm(@Nullable VideoSampleCallInViewModel vm);

  @Nullable
  public VideoSampleCallInViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityVideoSampleCallInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that fills in the default component. The same applies to the
    // single-argument overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoSampleCallInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoSampleCallInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflateInternal, so the binding's root is attached to
    // root only when attachToRoot is true.
    return ViewDataBinding.<ActivityVideoSampleCallInBinding>inflateInternal(inflater, 2131558458, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVideoSampleCallInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityVideoSampleCallInBinding>inflateInternal(inflater, 2131558458, null, false, component);
  }

  public static ActivityVideoSampleCallInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoSampleCallInBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view belongs to the same layout id used by inflate.
    return (ActivityVideoSampleCallInBinding)bind(component, view, 2131558458);
  }
}
