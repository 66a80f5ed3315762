/*
 * Exposes a single TextView, rewadShiping, from dialog_home_reward, plus three bindable
 * OnClickListener variables: onClickClose, onClickConfirm and onClickPrimary. Each listener has an
 * abstract setter, left to a subclass, and a getter that returns the stored field. The static
 * inflate overloads all reach ViewDataBinding.inflateInternal with R.layout.dialog_home_reward,
 * using DataBindingUtil.getDefaultComponent() when no component is given. bind() wraps an existing
 * view of that layout.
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
 * Binding for dialog_home_reward: rewadShiping; variables onClickClose, onClickConfirm, onClickPrimary.
 */
public abstract class DialogHomeRewardBinding extends ViewDataBinding {
  /**
   * The only view this binding exposes as a field.
   */
  @NonNull
  public final android.widget.TextView rewadShiping;

  /**
   * Null until setOnClickClose runs, and getOnClickClose returns this field as is.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickClose;

  /**
   * Null until setOnClickConfirm runs. Its getter does not fall back to another listener.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickConfirm;

  /**
   * Null until setOnClickPrimary runs, and it is held apart from the other two listeners.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickPrimary;

  /**
   * The listeners are not constructor parameters, so all three start null and must be set after
   * the binding is created.
   */
  protected DialogHomeRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView rewadShiping) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rewadShiping = rewadShiping;
  }

  /**
   * Abstract, so the subclass decides how a new listener is stored and passed on to the views.
   */
  public abstract void setOnClickClose(@Nullable android.view.View.OnClickListener onClickClose);

  @Nullable
  public android.view.View.OnClickListener getOnClickClose() {
    return mOnClickClose;
  }

  public abstract void setOnClickConfirm(@Nullable android.view.View.OnClickListener onClickConfirm);

  @Nullable
  public android.view.View.OnClickListener getOnClickConfirm() {
    return mOnClickConfirm;
  }

  public abstract void setOnClickPrimary(@Nullable android.view.View.OnClickListener onClickPrimary);

  @Nullable
  public android.view.View.OnClickListener getOnClickPrimary() {
    return mOnClickPrimary;
  }

  @NonNull
  public static DialogHomeRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and leaves attachment to attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params to the new view, and the view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<DialogHomeRewardBinding>inflateInternal(inflater, R.layout.dialog_home_reward, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHomeRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and no attach, so the returned root view is detached.
    return ViewDataBinding.<DialogHomeRewardBinding>inflateInternal(inflater, R.layout.dialog_home_reward, null, false, component);
  }

  public static DialogHomeRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHomeRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_home_reward.
    return (DialogHomeRewardBinding)bind(component, view, R.layout.dialog_home_reward);
  }
}
