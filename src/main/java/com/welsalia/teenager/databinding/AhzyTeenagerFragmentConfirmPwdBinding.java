/*
 * Binds the ahzy_teenager_fragment_confirm_pwd layout and keeps its back and tips text views,
 * confirm button and VerifyCodeEditText in final fields. Unlike the common input layout's binding,
 * back here is a TextView, so code that reads it must not assume an image. bind wraps an existing
 * view, while the inflate overloads create one and route through inflateInternal with this layout
 * id. Component-free overloads use DataBindingUtil's default component.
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

public abstract class AhzyTeenagerFragmentConfirmPwdBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final QMUIRoundButton confirm;

  @NonNull
  public final TextView tips;

  @NonNull
  public final VerifyCodeEditText verifyCode;

  /**
   * back and tips are both TextView, so the type system does not check their argument positions;
   * each view is assigned once to a final field.
   */
  public AhzyTeenagerFragmentConfirmPwdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView back, QMUIRoundButton confirm, TextView tips,
      VerifyCodeEditText verifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.confirm = confirm;
    this.tips = tips;
    this.verifyCode = verifyCode;
  }

  public static AhzyTeenagerFragmentConfirmPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AhzyTeenagerFragmentConfirmPwdBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this class's layout id and narrows the
    // result with a cast.
    return (AhzyTeenagerFragmentConfirmPwdBinding)bind(component, view, R.layout.ahzy_teenager_fragment_confirm_pwd);
  }

  @NonNull
  public static AhzyTeenagerFragmentConfirmPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AhzyTeenagerFragmentConfirmPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AhzyTeenagerFragmentConfirmPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AhzyTeenagerFragmentConfirmPwdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ahzy_teenager_fragment_confirm_pwd, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AhzyTeenagerFragmentConfirmPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false attach builds the view without a parent and does not attach it to
    // one.
    return (AhzyTeenagerFragmentConfirmPwdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ahzy_teenager_fragment_confirm_pwd, null, false, component);
  }
}
