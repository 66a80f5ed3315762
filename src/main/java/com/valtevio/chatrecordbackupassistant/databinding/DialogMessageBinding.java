/*
 * Gives typed access to the title, positive and negative text views of the dialog_message layout,
 * which declares no variables. The binding is made either by inflating the layout or by binding a
 * view already inflated from it. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and delegates to its twin, which calls ViewDataBinding
 * with R.layout.dialog_message. The three final fields are set once in the constructor and are the
 * binding's only public state.
 */
package com.valtevio.chatrecordbackupassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valtevio.chatrecordbackupassistant.R;

/**
 * Binding for dialog_message: tvNegative, tvPositive, tvTitle.
 */
public abstract class DialogMessageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvNegative;

  @NonNull
  public final android.widget.TextView tvPositive;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * All three parameters share the TextView type, so the order tvNegative, tvPositive, tvTitle
   * must match the order the subclass passes them in. A swap would still compile and would
   * silently mix up the fields.
   */
  protected DialogMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvNegative,
      android.widget.TextView tvPositive,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMessageBinding>inflateInternal(inflater, R.layout.dialog_message, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogMessageBinding>inflateInternal(inflater, R.layout.dialog_message, null, false, component);
  }

  public static DialogMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMessageBinding)bind(component, view, R.layout.dialog_message);
  }
}
