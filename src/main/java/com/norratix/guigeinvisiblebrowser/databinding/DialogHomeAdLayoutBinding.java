/*
 * Exposes the dialogClose and dialogNotarize TextViews of dialog_home_ad_layout, plus a bindable
 * MutableLiveData<String> named countdown. setCountdown is abstract and left to the Impl, while
 * getCountdown returns the stored object. The static inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.dialog_home_ad_layout, using
 * DataBindingUtil.getDefaultComponent() when no component is given. bind() wraps an existing view
 * of that layout.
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
 * Binding for dialog_home_ad_layout: dialogClose, dialogNotarize; variables countdown.
 */
public abstract class DialogHomeAdLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView dialogClose;

  @NonNull
  public final android.widget.TextView dialogNotarize;

  /**
   * Holds the LiveData object itself. The Impl only stores it and registers no observer, so
   * posting a new value does not change any view through this binding.
   */
  @Bindable
  protected androidx.lifecycle.MutableLiveData<java.lang.String> mCountdown;

  protected DialogHomeAdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView dialogClose,
      android.widget.TextView dialogNotarize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogClose = dialogClose;
    this.dialogNotarize = dialogNotarize;
  }

  /**
   * The Impl's version sets no dirty bit and schedules no rebind.
   */
  public abstract void setCountdown(@Nullable androidx.lifecycle.MutableLiveData<java.lang.String> countdown);

  @Nullable
  public androidx.lifecycle.MutableLiveData<java.lang.String> getCountdown() {
    // Returns the last object passed to setCountdown, or null if none was passed.
    return mCountdown;
  }

  @NonNull
  public static DialogHomeAdLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeAdLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params to the new view, and the view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<DialogHomeAdLayoutBinding>inflateInternal(inflater, R.layout.dialog_home_ad_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHomeAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeAdLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root view.
    return ViewDataBinding.<DialogHomeAdLayoutBinding>inflateInternal(inflater, R.layout.dialog_home_ad_layout, null, false, component);
  }

  public static DialogHomeAdLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHomeAdLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_home_ad_layout.
    return (DialogHomeAdLayoutBinding)bind(component, view, R.layout.dialog_home_ad_layout);
  }
}
