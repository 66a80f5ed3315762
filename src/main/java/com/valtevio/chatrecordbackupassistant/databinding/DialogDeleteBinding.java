/*
 * Binds the dialog_delete layout, which gives none of its views an id but declares one variable
 * holding a DeleteDialog. The protected field mOnClickListener is written only through the
 * abstract setter that the concrete class supplies. The getter returns whatever was last set, or
 * null before any call. Each inflate and bind overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to its twin, which inflates or binds
 * R.layout.dialog_delete through ViewDataBinding.
 */
package com.valtevio.chatrecordbackupassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valtevio.chatrecordbackupassistant.R;

/**
 * Binding for dialog_delete: no views with ids; variables onClickListener.
 */
public abstract class DialogDeleteBinding extends ViewDataBinding {
  /**
   * Stays null until setOnClickListener, or setVariable with the matching id, stores a dialog
   * here.
   */
  @Bindable
  protected com.valtevio.chatrecordbackupassistant.ui.dialog.DeleteDialog mOnClickListener;

  /**
   * No view fields are passed, because the layout gives none of its views an id.
   */
  protected DialogDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnClickListener(@Nullable com.valtevio.chatrecordbackupassistant.ui.dialog.DeleteDialog onClickListener);

  @Nullable
  public com.valtevio.chatrecordbackupassistant.ui.dialog.DeleteDialog getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDeleteBinding>inflateInternal(inflater, R.layout.dialog_delete, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogDeleteBinding>inflateInternal(inflater, R.layout.dialog_delete, null, false, component);
  }

  public static DialogDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeleteBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDeleteBinding)bind(component, view, R.layout.dialog_delete);
  }
}
