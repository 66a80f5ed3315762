/*
 * Gives typed access to the close image and the text view of the dialog_ad layout, and builds that
 * binding either by inflating the layout or by attaching to a view already inflated from it. Every
 * inflate and bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its twin that takes one. Those twins do the work
 * through ViewDataBinding, so every path ends in inflateInternal or bind with R.layout.dialog_ad.
 * The layout declares no variables, so the two view fields are the binding's whole public state.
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
 * Binding for dialog_ad: ivClose, tvAd.
 */
public abstract class DialogAdBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView tvAd;

  /**
   * Takes views that the subclass has already found in the tree. Because the fields are final, a
   * binding keeps pointing at these two views for its whole life.
   */
  protected DialogAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivClose,
      android.widget.TextView tvAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvAd = tvAd;
  }

  @NonNull
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAdBinding>inflateInternal(inflater, R.layout.dialog_ad, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogAdBinding>inflateInternal(inflater, R.layout.dialog_ad, null, false, component);
  }

  public static DialogAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAdBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAdBinding)bind(component, view, R.layout.dialog_ad);
  }
}
