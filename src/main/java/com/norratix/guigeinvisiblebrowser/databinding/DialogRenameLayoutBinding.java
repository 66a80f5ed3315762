/*
 * Declares the binding type for dialog_rename_layout and exposes three views as public final
 * fields: two TextViews around an EditText, dialogEtUrl. The subclass assigns them once from its
 * mapped array. No variables exist, so the static inflate and bind overloads are the only other
 * members. Each overload reaches ViewDataBinding with R.layout.dialog_rename_layout, using
 * DataBindingUtil.getDefaultComponent() when no component is passed.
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
 * Binding for dialog_rename_layout: dialogClose, dialogEtUrl, dialogNotarize.
 */
public abstract class DialogRenameLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView dialogClose;

  /**
   * The one editable view in the binding. Its text is not bound by any expression, so callers read
   * and write it directly.
   */
  @NonNull
  public final android.widget.EditText dialogEtUrl;

  @NonNull
  public final android.widget.TextView dialogNotarize;

  /**
   * The views must arrive in the order the subclass passes them. The two TextView parameters share
   * a type, so swapping them would still compile.
   */
  protected DialogRenameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView dialogClose,
      android.widget.EditText dialogEtUrl,
      android.widget.TextView dialogNotarize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogClose = dialogClose;
    this.dialogEtUrl = dialogEtUrl;
    this.dialogNotarize = dialogNotarize;
  }

  @NonNull
  public static DialogRenameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the component overload using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRenameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<DialogRenameLayoutBinding>inflateInternal(inflater, R.layout.dialog_rename_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRenameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent through the two-argument component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRenameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and no attachment leave placing the view to the caller.
    return ViewDataBinding.<DialogRenameLayoutBinding>inflateInternal(inflater, R.layout.dialog_rename_layout, null, false, component);
  }

  public static DialogRenameLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRenameLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding returned for this view and the rename layout id.
    return (DialogRenameLayoutBinding)bind(component, view, R.layout.dialog_rename_layout);
  }
}
