/*
 * Declares the binding type for the dialog_hong layout and holds its two click-listener variables
 * in protected fields, which a subclass's setters fill. The static inflate and bind overloads all
 * resolve to ViewDataBinding.inflateInternal or bind with R.layout.dialog_hong. The variants
 * without a component argument substitute DataBindingUtil.getDefaultComponent().
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norratix.guigeinvisiblebrowser.R;

/**
 * Binding for dialog_hong: no views with ids; variables onClickClose, onClickOpen.
 */
public abstract class DialogHongBinding extends ViewDataBinding {
  /**
   * Protected so the implementing subclass's setter can write it. It is null until a listener is
   * set.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickClose;

  @Bindable
  protected android.view.View.OnClickListener mOnClickOpen;

  /**
   * The local field count is passed straight to ViewDataBinding, which uses it to size its
   * tracking of observable fields.
   */
  protected DialogHongBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnClickClose(@Nullable android.view.View.OnClickListener onClickClose);

  /**
   * Returns whatever the setter last stored, including null. Nothing here attaches it to a view.
   */
  @Nullable
  public android.view.View.OnClickListener getOnClickClose() {
    return mOnClickClose;
  }

  public abstract void setOnClickOpen(@Nullable android.view.View.OnClickListener onClickOpen);

  @Nullable
  public android.view.View.OnClickListener getOnClickOpen() {
    return mOnClickOpen;
  }

  @NonNull
  public static DialogHongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload, supplying the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<DialogHongBinding>inflateInternal(inflater, R.layout.dialog_hong, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHongBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes no parent, so the two-argument overload inflates with a null root and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHongBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root element's XML layout parameters have no parent to be resolved
    // against.
    return ViewDataBinding.<DialogHongBinding>inflateInternal(inflater, R.layout.dialog_hong, null, false, component);
  }

  public static DialogHongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHongBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because this layout id is passed to ViewDataBinding.bind alongside the view.
    return (DialogHongBinding)bind(component, view, R.layout.dialog_hong);
  }
}
