/*
 * Declares the binding type for dialog_reward_second_3, which has no id-mapped views and no
 * variables. All it offers are static inflate and bind overloads. Those without a component fill
 * in DataBindingUtil.getDefaultComponent() and forward to the ones that call ViewDataBinding with
 * R.layout.dialog_reward_second_3.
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
 * Binding for dialog_reward_second_3: no views with ids.
 */
public abstract class DialogRewardSecond3Binding extends ViewDataBinding {
  /**
   * No view arguments are taken, since the layout exposes no child views.
   */
  protected DialogRewardSecond3Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogRewardSecond3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRewardSecond3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<DialogRewardSecond3Binding>inflateInternal(inflater, R.layout.dialog_reward_second_3, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRewardSecond3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRewardSecond3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false attach leave the view detached.
    return ViewDataBinding.<DialogRewardSecond3Binding>inflateInternal(inflater, R.layout.dialog_reward_second_3, null, false, component);
  }

  public static DialogRewardSecond3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRewardSecond3Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding returned for this view and the layout id.
    return (DialogRewardSecond3Binding)bind(component, view, R.layout.dialog_reward_second_3);
  }
}
