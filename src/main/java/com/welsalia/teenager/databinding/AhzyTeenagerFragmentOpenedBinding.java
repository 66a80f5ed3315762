/*
 * Binds the ahzy_teenager_fragment_opened layout and exposes its back text view and its
 * closeTeenagerMode and modifyPwd buttons as final fields. Each static factory resolves either to
 * the base class's bind, for a view already inflated, or to inflateInternal, which creates the
 * view tree. Both carry this layout id. Overloads that omit the component argument supply
 * DataBindingUtil's default component.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class AhzyTeenagerFragmentOpenedBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final QMUIRoundButton closeTeenagerMode;

  @NonNull
  public final QMUIRoundButton modifyPwd;

  /**
   * The two QMUIRoundButton arguments must stay in field order, closeTeenagerMode then modifyPwd,
   * because the type system cannot tell them apart.
   */
  public AhzyTeenagerFragmentOpenedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView back, QMUIRoundButton closeTeenagerMode,
      QMUIRoundButton modifyPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.closeTeenagerMode = closeTeenagerMode;
    this.modifyPwd = modifyPwd;
  }

  public static AhzyTeenagerFragmentOpenedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AhzyTeenagerFragmentOpenedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AhzyTeenagerFragmentOpenedBinding)bind(component, view, R.layout.ahzy_teenager_fragment_opened);
  }

  @NonNull
  public static AhzyTeenagerFragmentOpenedBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the deprecated two-argument inflate with the default component, and it returns
    // an unattached view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AhzyTeenagerFragmentOpenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AhzyTeenagerFragmentOpenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with the given parent, and root receives the new view as a child only when
    // attachToRoot is true.
    return (AhzyTeenagerFragmentOpenedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ahzy_teenager_fragment_opened, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AhzyTeenagerFragmentOpenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AhzyTeenagerFragmentOpenedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ahzy_teenager_fragment_opened, null, false, component);
  }
}
