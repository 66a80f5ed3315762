/*
 * Wraps dialog_video and exposes its btnCloseDialog and btnReward TextViews as final fields.
 * Static inflate and bind factories create the binding: the overloads without a component supply
 * DataBindingUtil's default component and call the deprecated overloads, which pass
 * R.layout.dialog_video to ViewDataBinding. The concrete subclass that ViewDataBinding builds
 * passes both views into the protected constructor, so the fields are set before any caller sees
 * the object.
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norratix.guigeinvisiblebrowser.R;

/**
 * Binding for dialog_video: btnCloseDialog, btnReward.
 */
public abstract class DialogVideoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnCloseDialog;

  @NonNull
  public final android.widget.TextView btnReward;

  /**
   * Order matters: btnCloseDialog comes from array slot 1 and btnReward from slot 2.
   */
  protected DialogVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnCloseDialog,
      android.widget.TextView btnReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseDialog = btnCloseDialog;
    this.btnReward = btnReward;
  }

  @NonNull
  public static DialogVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; when attachToRoot is false it only supplies layout parameters.
    return ViewDataBinding.<DialogVideoBinding>inflateInternal(inflater, R.layout.dialog_video, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and attaches nothing.
    return ViewDataBinding.<DialogVideoBinding>inflateInternal(inflater, R.layout.dialog_video, null, false, component);
  }

  public static DialogVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding chooses the binding class by layout id, and the result is cast to this type.
    return (DialogVideoBinding)bind(component, view, R.layout.dialog_video);
  }
}
