/*
 * Gives typed access to the fragment_image views and to its ImageFragment and ImageViewModel
 * variables. Each inflate and bind overload resolves through ViewDataBinding with
 * R.layout.fragment_image. It returns a concrete subclass such as FragmentImageBindingImpl, which
 * implements the two abstract setters, and the getters read back what those setters stored.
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
 * Binding for fragment_image: rvImage, tvEmpty; variables onClickListener, viewModel.
 */
public abstract class FragmentImageBinding extends ViewDataBinding {
  /**
   * Final and non-null, set once by the constructor from the subclass's bindings array.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvImage;

  @NonNull
  public final android.widget.TextView tvEmpty;

  @Bindable
  protected com.valtevio.chatrecordbackupassistant.ui.fragment.ImageFragment mOnClickListener;

  /**
   * Null until setViewModel, or setVariable with id 29, stores a value.
   */
  @Bindable
  protected com.valtevio.chatrecordbackupassistant.viewmodel.ImageViewModel mViewModel;

  protected FragmentImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvImage,
      android.widget.TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvImage = rvImage;
    this.tvEmpty = tvEmpty;
  }

  /**
   * Abstract, so the concrete binding decides what storing the variable does.
   * FragmentImageBindingImpl only keeps the reference.
   */
  public abstract void setOnClickListener(@Nullable com.valtevio.chatrecordbackupassistant.ui.fragment.ImageFragment onClickListener);

  @Nullable
  public com.valtevio.chatrecordbackupassistant.ui.fragment.ImageFragment getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable com.valtevio.chatrecordbackupassistant.viewmodel.ImageViewModel viewModel);

  @Nullable
  public com.valtevio.chatrecordbackupassistant.viewmodel.ImageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentImageBinding>inflateInternal(inflater, R.layout.fragment_image, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentImageBinding>inflateInternal(inflater, R.layout.fragment_image, null, false, component);
  }

  public static FragmentImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view from fragment_image and casts the base class result to this type.
    return (FragmentImageBinding)bind(component, view, R.layout.fragment_image);
  }
}
