/*
 * Binds the fragment_file layout: it exposes the RecyclerView and the empty-state TextView, and
 * holds a FileFragment and a FileViewModel as variables. The views are final fields set once by
 * the constructor. Each variable sits in a protected field that only the concrete class writes,
 * through the abstract setter, and the getter returns it unchanged, or null before any set. Every
 * overload without a component argument forwards DataBindingUtil.getDefaultComponent() to its
 * twin, which inflates or binds R.layout.fragment_file through ViewDataBinding.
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
 * Binding for fragment_file: rvFile, tvEmpty; variables onClickListener, viewModel.
 */
public abstract class FragmentFileBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFile;

  @NonNull
  public final android.widget.TextView tvEmpty;

  @Bindable
  protected com.valtevio.chatrecordbackupassistant.ui.fragment.FileFragment mOnClickListener;

  @Bindable
  protected com.valtevio.chatrecordbackupassistant.viewmodel.FileViewModel mViewModel;

  /**
   * Receives the two views already found and cast, rvFile first and tvEmpty second, and only
   * stores them.
   */
  protected FragmentFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvFile,
      android.widget.TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFile = rvFile;
    this.tvEmpty = tvEmpty;
  }

  /**
   * Abstract so that the concrete class decides what else, if anything, storing a new listener
   * sets off.
   */
  public abstract void setOnClickListener(@Nullable com.valtevio.chatrecordbackupassistant.ui.fragment.FileFragment onClickListener);

  @Nullable
  public com.valtevio.chatrecordbackupassistant.ui.fragment.FileFragment getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable com.valtevio.chatrecordbackupassistant.viewmodel.FileViewModel viewModel);

  @Nullable
  public com.valtevio.chatrecordbackupassistant.viewmodel.FileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree becomes a child of root; with false, root only
    // lends layout parameters.
    return ViewDataBinding.<FragmentFileBinding>inflateInternal(inflater, R.layout.fragment_file, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentFileBinding>inflateInternal(inflater, R.layout.fragment_file, null, false, component);
  }

  public static FragmentFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must come from fragment_file, and the result of bind is cast to this
    // binding type.
    return (FragmentFileBinding)bind(component, view, R.layout.fragment_file);
  }
}
