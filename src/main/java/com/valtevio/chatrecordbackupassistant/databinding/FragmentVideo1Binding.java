/*
 * Gives typed access to fragment_video1, a RecyclerView and a TextView, and to its VideoFragment
 * and VideoViewModel variables. The static inflate overloads and bind all reach ViewDataBinding
 * with R.layout.fragment_video1. They return a concrete subclass such as
 * FragmentVideo1BindingImpl, which implements the abstract setters that fill the fields the
 * getters read.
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
 * Binding for fragment_video1: rvVideo, tvEmpty; variables onClickListener, viewModel.
 */
public abstract class FragmentVideo1Binding extends ViewDataBinding {
  /**
   * Final and non-null, assigned once in the constructor from the subclass's bindings array.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvVideo;

  @NonNull
  public final android.widget.TextView tvEmpty;

  /**
   * Protected so the subclass setter writes it directly. It is null until a value is stored.
   */
  @Bindable
  protected com.valtevio.chatrecordbackupassistant.ui.fragment.VideoFragment mOnClickListener;

  @Bindable
  protected com.valtevio.chatrecordbackupassistant.viewmodel.VideoViewModel mViewModel;

  /**
   * The views come in bindings-slot order, and _localFieldCount is forwarded unchanged to
   * ViewDataBinding.
   */
  protected FragmentVideo1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvVideo,
      android.widget.TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvVideo = rvVideo;
    this.tvEmpty = tvEmpty;
  }

  /**
   * Abstract, and FragmentVideo1BindingImpl implements it by storing the reference only.
   */
  public abstract void setOnClickListener(@Nullable com.valtevio.chatrecordbackupassistant.ui.fragment.VideoFragment onClickListener);

  @Nullable
  public com.valtevio.chatrecordbackupassistant.ui.fragment.VideoFragment getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable com.valtevio.chatrecordbackupassistant.viewmodel.VideoViewModel viewModel);

  @Nullable
  public com.valtevio.chatrecordbackupassistant.viewmodel.VideoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentVideo1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() and then the component-taking overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideo1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. With false, root only provides layout
    // parameters.
    return ViewDataBinding.<FragmentVideo1Binding>inflateInternal(inflater, R.layout.fragment_video1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideo1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideo1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached.
    return ViewDataBinding.<FragmentVideo1Binding>inflateInternal(inflater, R.layout.fragment_video1, null, false, component);
  }

  public static FragmentVideo1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideo1Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_video1 and casts the base result to this type.
    return (FragmentVideo1Binding)bind(component, view, R.layout.fragment_video1);
  }
}
