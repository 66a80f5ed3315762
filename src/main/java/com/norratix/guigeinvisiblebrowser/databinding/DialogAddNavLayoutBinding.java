/*
 * Declares the binding type for dialog_add_nav_layout, exposing two TextViews, dialogClose and
 * dialogNotarize, and two EditTexts, dialogEtName and dialogEtUrl, as final fields. The
 * constructor only stores the views that a subclass such as DialogAddNavLayoutBindingImpl
 * supplies. Inflate and bind overloads without a component add DataBindingUtil's default
 * component. They then delegate to deprecated overloads that pass R.layout.dialog_add_nav_layout
 * to inflateInternal or bind.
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
 * Binding for dialog_add_nav_layout: dialogClose, dialogEtName, dialogEtUrl, dialogNotarize.
 */
public abstract class DialogAddNavLayoutBinding extends ViewDataBinding {
  /**
   * DialogAddNavLayoutBindingImpl fills this from slot 1 of its bindings array.
   */
  @NonNull
  public final android.widget.TextView dialogClose;

  /**
   * Filled from slot 2.
   */
  @NonNull
  public final android.widget.EditText dialogEtName;

  /**
   * Filled from slot 3.
   */
  @NonNull
  public final android.widget.EditText dialogEtUrl;

  /**
   * Filled from slot 4.
   */
  @NonNull
  public final android.widget.TextView dialogNotarize;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * DialogAddNavLayoutBindingImpl passes 0.
   */
  protected DialogAddNavLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView dialogClose,
      android.widget.EditText dialogEtName,
      android.widget.EditText dialogEtUrl,
      android.widget.TextView dialogNotarize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogClose = dialogClose;
    this.dialogEtName = dialogEtName;
    this.dialogEtUrl = dialogEtUrl;
    this.dialogNotarize = dialogNotarize;
  }

  @NonNull
  public static DialogAddNavLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddNavLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the view is added to root. If it is false, root only supplies
    // layout parameters.
    return ViewDataBinding.<DialogAddNavLayoutBinding>inflateInternal(inflater, R.layout.dialog_add_nav_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddNavLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddNavLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false returns a detached view that has no parent layout parameters.
    return ViewDataBinding.<DialogAddNavLayoutBinding>inflateInternal(inflater, R.layout.dialog_add_nav_layout, null, false, component);
  }

  public static DialogAddNavLayoutBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddNavLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a dialog_add_nav_layout layout, because the lookup and cast are
    // keyed on that layout id.
    return (DialogAddNavLayoutBinding)bind(component, view, R.layout.dialog_add_nav_layout);
  }
}
