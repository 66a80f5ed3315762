/*
 * Binds the ahzy_teenager_fragment_set_pwd layout and keeps its back text view, confirm button and
 * VerifyCodeEditText as final fields, which hold the same view objects for the binding's whole
 * life. bind wraps a view tree that is already inflated, while the inflate family creates one
 * through inflateInternal. All paths use this layout id and cast to this type. Component-free
 * overloads fall back to DataBindingUtil's default component.
 */
package com.welsalia.teenager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.teenager.R;
import com.welsalia.teenager.widget.VerifyCodeEditText;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class AhzyTeenagerFragmentSetPwdBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final QMUIRoundButton confirm;

  @NonNull
  public final VerifyCodeEditText verifyCode;

  /**
   * The base constructor runs before the three views are stored, and each view is assigned exactly
   * once.
   */
  public AhzyTeenagerFragmentSetPwdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView back, QMUIRoundButton confirm, VerifyCodeEditText verifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.confirm = confirm;
    this.verifyCode = verifyCode;
  }

  public static AhzyTeenagerFragmentSetPwdBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless one was set on DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AhzyTeenagerFragmentSetPwdBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AhzyTeenagerFragmentSetPwdBinding)bind(component, view, R.layout.ahzy_teenager_fragment_set_pwd);
  }

  @NonNull
  public static AhzyTeenagerFragmentSetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AhzyTeenagerFragmentSetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through untouched and adds the default component as the last
    // argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AhzyTeenagerFragmentSetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AhzyTeenagerFragmentSetPwdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ahzy_teenager_fragment_set_pwd, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AhzyTeenagerFragmentSetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller decides where the returned root
    // view goes.
    return (AhzyTeenagerFragmentSetPwdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ahzy_teenager_fragment_set_pwd, null, false, component);
  }
}
