/*
 * Gives callers typed access to the fragment_home views and to its two variables. Every static
 * inflate and bind overload ends in ViewDataBinding with R.layout.fragment_home. The object
 * returned is a concrete subclass such as FragmentHomeBindingImpl, which implements the abstract
 * setters. The getters only read back the protected fields those setters fill.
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
 * Binding for fragment_home: tvBackupQq, tvBackupWechat, tvBackupHistory; variables onClickListener, viewModel.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * The three views are final and non-null, fixed once by the constructor from the subclass's
   * bindings array.
   */
  @NonNull
  public final android.widget.TextView tvBackupQq;

  @NonNull
  public final android.widget.TextView tvBackupWechat;

  @NonNull
  public final android.widget.TextView tvBackupHistory;

  @Bindable
  protected com.valtevio.chatrecordbackupassistant.ui.fragment.HomeFragment mOnClickListener;

  @Bindable
  protected com.valtevio.chatrecordbackupassistant.viewmodel.HomeViewModel mViewModel;

  /**
   * The view arguments arrive in the order the subclass pulls them from its bindings array, and
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvBackupQq,
      android.widget.TextView tvBackupWechat,
      android.widget.TextView tvBackupHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBackupQq = tvBackupQq;
    this.tvBackupWechat = tvBackupWechat;
    this.tvBackupHistory = tvBackupHistory;
  }

  public abstract void setOnClickListener(@Nullable com.valtevio.chatrecordbackupassistant.ui.fragment.HomeFragment onClickListener);

  @Nullable
  public com.valtevio.chatrecordbackupassistant.ui.fragment.HomeFragment getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable com.valtevio.chatrecordbackupassistant.viewmodel.HomeViewModel viewModel);

  @Nullable
  public com.valtevio.chatrecordbackupassistant.viewmodel.HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil.getDefaultComponent() and
    // delegate to the form that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root comes back detached, and the caller
    // places it in a hierarchy.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_home instead of inflating a new one.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
