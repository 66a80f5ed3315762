/*
 * Binds the ahzy_teenager_fragment_unopen layout and exposes just two views, the back text view
 * and the confirm button. bind wraps a view that is already inflated, and inflate creates the
 * tree; both pass this layout id to ViewDataBinding and cast its result. The overloads without a
 * component argument take DataBindingUtil's default component, and the deprecated ones accept one
 * explicitly.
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

public abstract class AhzyTeenagerFragmentUnopenBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final QMUIRoundButton confirm;

  /**
   * The root and local field count go to the base class first, and then each view is stored once
   * in its final field.
   */
  public AhzyTeenagerFragmentUnopenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView back, QMUIRoundButton confirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.confirm = confirm;
  }

  public static AhzyTeenagerFragmentUnopenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AhzyTeenagerFragmentUnopenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns whatever the base class's bind yields for this layout id, narrowed by a cast.
    return (AhzyTeenagerFragmentUnopenBinding)bind(component, view, R.layout.ahzy_teenager_fragment_unopen);
  }

  @NonNull
  public static AhzyTeenagerFragmentUnopenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AhzyTeenagerFragmentUnopenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AhzyTeenagerFragmentUnopenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AhzyTeenagerFragmentUnopenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ahzy_teenager_fragment_unopen, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AhzyTeenagerFragmentUnopenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means no layout parameters come from a parent and nothing is attached.
    return (AhzyTeenagerFragmentUnopenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ahzy_teenager_fragment_unopen, null, false, component);
  }
}
