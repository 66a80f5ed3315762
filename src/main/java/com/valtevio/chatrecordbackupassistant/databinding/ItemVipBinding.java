/*
 * Base type for a binding with one bindable GoodInfoWrap named viewModel; the implementation
 * supplies setViewModel. Every inflate and bind overload resolves to R.layout.item_vip and takes
 * the default component when none is given.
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
 * Binding for item_vip: no views with ids; variables viewModel.
 */
public abstract class ItemVipBinding extends ViewDataBinding {
  /**
   * Assigned by setViewModel and returned by getViewModel.
   */
  @Bindable
  protected com.welsalia.common.data.bean.GoodInfoWrap mViewModel;

  protected ItemVipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.welsalia.common.data.bean.GoodInfoWrap viewModel);

  @Nullable
  public com.welsalia.common.data.bean.GoodInfoWrap getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true, the root is added to root; when it is false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVipBinding>inflateInternal(inflater, R.layout.item_vip, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root has no layout parameters until it is added to one.
   */
  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemVipBinding>inflateInternal(inflater, R.layout.item_vip, null, false, component);
  }

  /**
   * view must be the root of an inflated item_vip layout; the result is cast to this type.
   */
  public static ItemVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVipBinding)bind(component, view, R.layout.item_vip);
  }
}
