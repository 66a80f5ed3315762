/*
 * Binds the ahzy_teenager_fragment_locked layout, whose only exposed views are two QMUIRoundButton
 * fields, closeTeenagerMode and exitApp. Instances come from bind, which wraps a view that is
 * already inflated, or from inflate, which builds the view tree. Both pass this layout id to the
 * base class. Overloads that lack a component argument read DataBindingUtil's default component
 * and forward it.
 */
package com.welsalia.teenager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.teenager.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class AhzyTeenagerFragmentLockedBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton closeTeenagerMode;

  @NonNull
  public final QMUIRoundButton exitApp;

  /**
   * Both buttons share one type, so swapping closeTeenagerMode and exitApp at the call site would
   * compile yet bind each field to the other button.
   */
  public AhzyTeenagerFragmentLockedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRoundButton closeTeenagerMode, QMUIRoundButton exitApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeTeenagerMode = closeTeenagerMode;
    this.exitApp = exitApp;
  }

  public static AhzyTeenagerFragmentLockedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AhzyTeenagerFragmentLockedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of the base class's bind, which is built from the given component, view and
    // this layout id.
    return (AhzyTeenagerFragmentLockedBinding)bind(component, view, R.layout.ahzy_teenager_fragment_locked);
  }

  @NonNull
  public static AhzyTeenagerFragmentLockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AhzyTeenagerFragmentLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AhzyTeenagerFragmentLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect when root is non-null; with a null root it is ignored.
    return (AhzyTeenagerFragmentLockedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ahzy_teenager_fragment_locked, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AhzyTeenagerFragmentLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AhzyTeenagerFragmentLockedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ahzy_teenager_fragment_locked, null, false, component);
  }
}
