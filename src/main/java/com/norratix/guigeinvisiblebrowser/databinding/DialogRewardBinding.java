/*
 * Declares the binding type for dialog_reward. It holds one TextView, rewadShiping, and three
 * click-listener variables in protected fields that the subclass's setters write and the public
 * getters return. The static inflate and bind overloads forward to ViewDataBinding with
 * R.layout.dialog_reward. Where no component is given, they use
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for dialog_reward: rewadShiping; variables onClickClose, onClickConfirm.
 */
public abstract class DialogRewardBinding extends ViewDataBinding {
  /**
   * Assigned once from the constructor argument, so it stays the view from the inflation that
   * created this binding.
   */
  @NonNull
  public final android.widget.TextView rewadShiping;

  /**
   * Null until setOnClickClose or setVariable stores a listener. Storing one does not attach it to
   * any view.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickClose;

  @Bindable
  protected android.view.View.OnClickListener mOnClickConfirm;

  /**
   * Only rewadShiping is passed in. The root view reaches ViewDataBinding through _root.
   */
  protected DialogRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView rewadShiping) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rewadShiping = rewadShiping;
  }

  public abstract void setOnClickClose(@Nullable android.view.View.OnClickListener onClickClose);

  @Nullable
  public android.view.View.OnClickListener getOnClickClose() {
    return mOnClickClose;
  }

  public abstract void setOnClickConfirm(@Nullable android.view.View.OnClickListener onClickConfirm);

  /**
   * The third listener field. Like the other two, it is written only by the subclass's setter and
   * returned unchanged by getOnClickPrimary.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickPrimary;

  public abstract void setOnClickPrimary(@Nullable android.view.View.OnClickListener onClickPrimary);

  @Nullable
  public android.view.View.OnClickListener getOnClickPrimary() {
    return mOnClickPrimary;
  }

  /**
   * Returns the last stored listener, or null if none has been set.
   */
  @Nullable
  public android.view.View.OnClickListener getOnClickConfirm() {
    return mOnClickConfirm;
  }

  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and forwards to the overload that calls inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<DialogRewardBinding>inflateInternal(inflater, R.layout.dialog_reward, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so inflation proceeds detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false attach.
    return ViewDataBinding.<DialogRewardBinding>inflateInternal(inflater, R.layout.dialog_reward, null, false, component);
  }

  public static DialogRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding created for this view and the reward layout id.
    return (DialogRewardBinding)bind(component, view, R.layout.dialog_reward);
  }
}
