/*
 * Declares the binding for a screen with a return icon, a media3 PlayerView and a setting button.
 * It exposes those views as fields and holds an optional VideoSampleRingtoneViewModel in mVm.
 * Every inflate overload ends in inflateInternal with one layout id, filling in the default
 * binding component when none is given. bind wraps an existing view, and a subclass supplies
 * setVm.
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

import com.norratix.guigeinvisiblebrowser.module.video.VideoSampleRingtoneViewModel;

public abstract class ActivityVideoSampleRingtoneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icReturn;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final Button setting;

  /**
   * Set only through the subclass's setVm. getVm returns null until then.
   */
  @Bindable
  protected VideoSampleRingtoneViewModel mVm;

  /**
   * Receives the views already located by the subclass. _localFieldCount is forwarded to
   * ViewDataBinding as the number of observed fields.
   */
  public ActivityVideoSampleRingtoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icReturn, PlayerView playerView, Button setting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icReturn = icReturn;
    this.playerView = playerView;
    this.setting = setting;
  }

  public abstract void setVm(@Nullable VideoSampleRingtoneViewModel vm);

  @Nullable
  public VideoSampleRingtoneViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityVideoSampleRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The single-argument overload below does the same with no parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoSampleRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoSampleRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded unchanged, so attaching happens only when attachToRoot
    // is true.
    return ViewDataBinding.<ActivityVideoSampleRingtoneBinding>inflateInternal(inflater, 2131558459, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVideoSampleRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching.
    return ViewDataBinding.<ActivityVideoSampleRingtoneBinding>inflateInternal(inflater, 2131558459, null, false, component);
  }

  public static ActivityVideoSampleRingtoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoSampleRingtoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from the same layout id used by inflate.
    return (ActivityVideoSampleRingtoneBinding)bind(component, view, 2131558459);
  }
}
