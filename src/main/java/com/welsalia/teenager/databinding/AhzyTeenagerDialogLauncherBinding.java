/*
 * Binds the ahzy_teenager_dialog_launcher layout and exposes its cancel button, close image and
 * confirm text as final view fields. Each factory ends in one of two library calls: bind wraps a
 * view tree that already exists, and inflate builds the tree and its binding together. Overloads
 * without a component argument forward DataBindingUtil's default component, so changing that
 * default affects every later binding made through them.
 */
package com.welsalia.teenager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.teenager.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Abstract, so instances come only from the static bind and inflate factories.
 */
public abstract class AhzyTeenagerDialogLauncherBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton cancel;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView confirm;

  /**
   * The base class receives the root and local field count first; the three views are then stored
   * once in final fields.
   */
  public AhzyTeenagerDialogLauncherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton cancel, ImageView close, TextView confirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.close = close;
    this.confirm = confirm;
  }

  public static AhzyTeenagerDialogLauncherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AhzyTeenagerDialogLauncherBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AhzyTeenagerDialogLauncherBinding)bind(component, view, R.layout.ahzy_teenager_dialog_launcher);
  }

  @NonNull
  public static AhzyTeenagerDialogLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AhzyTeenagerDialogLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AhzyTeenagerDialogLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false a non-null root only
    // supplies layout parameters.
    return (AhzyTeenagerDialogLauncherBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ahzy_teenager_dialog_launcher, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AhzyTeenagerDialogLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root leaves the new view detached from any parent.
    return (AhzyTeenagerDialogLauncherBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ahzy_teenager_dialog_launcher, null, false, component);
  }
}
