/*
 * Binds the ahzy_teenager_fragment_common_input_pwd layout and holds its back image, confirm
 * button, tips and title text views and a VerifyCodeEditText as final fields. Callers either wrap
 * an already inflated view with bind or create the view tree through inflate. Both paths pass this
 * layout id to the base class and cast the result to this type. The short overloads fetch
 * DataBindingUtil's default component and delegate to the deprecated ones, which take a component
 * explicitly.
 */
package com.welsalia.teenager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.teenager.R;
import com.welsalia.teenager.widget.VerifyCodeEditText;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class AhzyTeenagerFragmentCommonInputPwdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final QMUIRoundButton confirm;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  @NonNull
  public final VerifyCodeEditText verifyCode;

  /**
   * Arguments must follow the field order: back, confirm, tips, title, verifyCode. Swapping the
   * two TextView arguments would still compile but would wire each field to the wrong view.
   */
  public AhzyTeenagerFragmentCommonInputPwdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, QMUIRoundButton confirm, TextView tips, TextView title,
      VerifyCodeEditText verifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.confirm = confirm;
    this.tips = tips;
    this.title = title;
    this.verifyCode = verifyCode;
  }

  public static AhzyTeenagerFragmentCommonInputPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AhzyTeenagerFragmentCommonInputPwdBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AhzyTeenagerFragmentCommonInputPwdBinding)bind(component, view, R.layout.ahzy_teenager_fragment_common_input_pwd);
  }

  @NonNull
  public static AhzyTeenagerFragmentCommonInputPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes the default component to the two-argument inflate, which inflates with
    // no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AhzyTeenagerFragmentCommonInputPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AhzyTeenagerFragmentCommonInputPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AhzyTeenagerFragmentCommonInputPwdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ahzy_teenager_fragment_common_input_pwd, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AhzyTeenagerFragmentCommonInputPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AhzyTeenagerFragmentCommonInputPwdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ahzy_teenager_fragment_common_input_pwd, null, false, component);
  }
}
