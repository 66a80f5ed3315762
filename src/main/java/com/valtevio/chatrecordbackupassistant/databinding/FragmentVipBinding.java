/*
 * Gives typed access to fragment_vip: two TextViews, a RecyclerView and two variables, the click
 * target typed as the generic AhzyVipFragment. Each inflate overload and bind passes
 * R.layout.fragment_vip to ViewDataBinding and casts the result to this type. A concrete subclass
 * implements the two abstract setters, and the getters only return the stored fields.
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
 * Binding for this module's fragment_vip: protocol, rvVip, tvRecheckVip; variables onClickListener, viewModel. The app has a layout of the
 * same name, which wins in the merged resources, and the app's mapper binds it first.
 */
public abstract class FragmentVipBinding extends ViewDataBinding {
  /**
   * Final and non-null, like the other two views. Each is assigned once from the subclass's
   * bindings array.
   */
  @NonNull
  public final android.widget.TextView protocol;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvVip;

  @NonNull
  public final android.widget.TextView tvRecheckVip;

  /**
   * Wildcard type arguments let an AhzyVipFragment of any type arguments be stored, and the getter
   * returns it the same way.
   */
  @Bindable
  protected com.welsalia.common.module.mine.vip.AhzyVipFragment<?, ?> mOnClickListener;

  /**
   * Null until the subclass's setViewModel stores a VipViewModel.
   */
  @Bindable
  protected com.valtevio.chatrecordbackupassistant.viewmodel.VipViewModel mViewModel;

  /**
   * The three views must be passed in the order the subclass reads them from its bindings slots:
   * protocol, rvVip, tvRecheckVip.
   */
  protected FragmentVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView protocol,
      androidx.recyclerview.widget.RecyclerView rvVip,
      android.widget.TextView tvRecheckVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.protocol = protocol;
    this.rvVip = rvVip;
    this.tvRecheckVip = tvRecheckVip;
  }

  /**
   * The concrete binding decides what storing this variable triggers.
   */
  public abstract void setOnClickListener(@Nullable com.welsalia.common.module.mine.vip.AhzyVipFragment<?, ?> onClickListener);

  @Nullable
  public com.welsalia.common.module.mine.vip.AhzyVipFragment<?, ?> getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable com.valtevio.chatrecordbackupassistant.viewmodel.VipViewModel viewModel);

  @Nullable
  public com.valtevio.chatrecordbackupassistant.viewmodel.VipViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Resolves the default component, then delegates to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentVipBinding>inflateInternal(inflater, R.layout.fragment_vip, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root comes back unattached.
    return ViewDataBinding.<FragmentVipBinding>inflateInternal(inflater, R.layout.fragment_vip, null, false, component);
  }

  public static FragmentVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVipBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated fragment_vip view. The result comes from the binding chosen for
    // R.layout.fragment_vip and is cast to this type.
    return (FragmentVipBinding)bind(component, view, R.layout.fragment_vip);
  }
}
