/*
 * Gives typed access to the dialogBack TextView and the dialogTracelessLayout LinearLayout of
 * dialog_traceless_layout, plus static factories to inflate that layout or bind to a view inflated
 * from it. The overloads without a component fetch DataBindingUtil's default component and call
 * the deprecated overloads, which pass R.layout.dialog_traceless_layout to ViewDataBinding.
 * ViewDataBinding returns the concrete subclass, whose constructor passes both views to the
 * protected constructor here; the class is abstract and has no public constructor.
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
 * Binding for dialog_traceless_layout: dialogBack, dialogTracelessLayout.
 */
public abstract class DialogTracelessLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView dialogBack;

  @NonNull
  public final android.widget.LinearLayout dialogTracelessLayout;

  /**
   * Argument order matches the implementation's array slots: dialogBack from slot 1,
   * dialogTracelessLayout from slot 2.
   */
  protected DialogTracelessLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView dialogBack,
      android.widget.LinearLayout dialogTracelessLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogBack = dialogBack;
    this.dialogTracelessLayout = dialogTracelessLayout;
  }

  @NonNull
  public static DialogTracelessLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTracelessLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the view is added to root or root only lends layout parameters;
    // root may be null.
    return ViewDataBinding.<DialogTracelessLayoutBinding>inflateInternal(inflater, R.layout.dialog_traceless_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTracelessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTracelessLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is created unattached and without parent layout parameters.
    return ViewDataBinding.<DialogTracelessLayoutBinding>inflateInternal(inflater, R.layout.dialog_traceless_layout, null, false, component);
  }

  public static DialogTracelessLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTracelessLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, and the base-typed result is cast to this type.
    return (DialogTracelessLayoutBinding)bind(component, view, R.layout.dialog_traceless_layout);
  }
}
