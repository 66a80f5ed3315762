/*
 * Declares the binding type for dialog_loading_layout, which has no id-mapped views and no
 * variables. All that remains are the static inflate and bind entry points. The overloads without
 * a component fill in DataBindingUtil.getDefaultComponent() and forward to the ones that take it,
 * which call ViewDataBinding with R.layout.dialog_loading_layout.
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
 * Binding for dialog_loading_layout: no views with ids.
 */
public abstract class DialogLoadingLayoutBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the layout exposes no child views as fields.
   */
  protected DialogLoadingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated hierarchy to root. With false, root only
    // provides layout parameters.
    return ViewDataBinding.<DialogLoadingLayoutBinding>inflateInternal(inflater, R.layout.dialog_loading_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent argument, so it inflates detached through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false attach leave the new view for the caller to place.
    return ViewDataBinding.<DialogLoadingLayoutBinding>inflateInternal(inflater, R.layout.dialog_loading_layout, null, false, component);
  }

  public static DialogLoadingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoadingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of binding this view against the loading layout's resource id.
    return (DialogLoadingLayoutBinding)bind(component, view, R.layout.dialog_loading_layout);
  }
}
