/*
 * Binds the dialog_vip_reduced layout, which gives no view an id but declares three variables: a
 * VipReducedDialog, a GoodInfoWrap and a VipViewModel. Each variable lives in a protected field
 * that only the concrete subclass writes, through its abstract setter. The matching getter returns
 * the last value set, or null. The variable named viewModel holds the GoodInfoWrap, and the
 * VipViewModel sits under vipViewModel. Inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their twins, which go through ViewDataBinding with
 * R.layout.dialog_vip_reduced.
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
 * Binding for dialog_vip_reduced: no views with ids; variables onClickListener, viewModel, vipViewModel.
 */
public abstract class DialogVipReducedBinding extends ViewDataBinding {
  @Bindable
  protected com.valtevio.chatrecordbackupassistant.ui.dialog.VipReducedDialog mOnClickListener;

  /**
   * Holds a GoodInfoWrap despite the name, so any caller that sets it through setVariable must
   * pass that type.
   */
  @Bindable
  protected com.welsalia.common.data.bean.GoodInfoWrap mViewModel;

  @Bindable
  protected com.valtevio.chatrecordbackupassistant.viewmodel.VipViewModel mVipViewModel;

  /**
   * Only the root appears in this layout's view map, so the constructor takes no view arguments.
   */
  protected DialogVipReducedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnClickListener(@Nullable com.valtevio.chatrecordbackupassistant.ui.dialog.VipReducedDialog onClickListener);

  @Nullable
  public com.valtevio.chatrecordbackupassistant.ui.dialog.VipReducedDialog getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Abstract so that the concrete class decides what assigning the value does; this class only
   * declares the storage field and the getter.
   */
  public abstract void setViewModel(@Nullable com.welsalia.common.data.bean.GoodInfoWrap viewModel);

  @Nullable
  public com.welsalia.common.data.bean.GoodInfoWrap getViewModel() {
    return mViewModel;
  }

  public abstract void setVipViewModel(@Nullable com.valtevio.chatrecordbackupassistant.viewmodel.VipViewModel vipViewModel);

  @Nullable
  public com.valtevio.chatrecordbackupassistant.viewmodel.VipViewModel getVipViewModel() {
    return mVipViewModel;
  }

  @NonNull
  public static DialogVipReducedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVipReducedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVipReducedBinding>inflateInternal(inflater, R.layout.dialog_vip_reduced, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVipReducedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVipReducedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogVipReducedBinding>inflateInternal(inflater, R.layout.dialog_vip_reduced, null, false, component);
  }

  public static DialogVipReducedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVipReducedBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogVipReducedBinding)bind(component, view, R.layout.dialog_vip_reduced);
  }
}
