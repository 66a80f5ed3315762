/*
 * Gives typed access to fragment_mine, a FrameLayout and a TextView, plus two variables. The click
 * target is the generic AhzyMineFragment rather than a class from this app's fragment package. All
 * static factories pass R.layout.fragment_mine to ViewDataBinding and cast the result to this
 * type. The concrete subclass supplies the setters.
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
 * Binding for this module's fragment_mine: atnView, tvVersion; variables onClickListener, viewModel. The app has a layout of the
 * same name, which wins in the merged resources, and the app's mapper binds it first.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  /**
   * The first view is a FrameLayout rather than a TextView, and is set once from the subclass's
   * bindings array.
   */
  @NonNull
  public final android.widget.FrameLayout atnView;

  @NonNull
  public final android.widget.TextView tvVersion;

  /**
   * Declared with wildcards, so an AhzyMineFragment of any type arguments can be stored, and the
   * getter returns it with the same wildcards.
   */
  @Bindable
  protected com.welsalia.common.module.mine.AhzyMineFragment<?, ?> mOnClickListener;

  @Bindable
  protected com.valtevio.chatrecordbackupassistant.viewmodel.MineViewModel mViewModel;

  /**
   * Arguments come in the order of the subclass's bindings slots, first the FrameLayout, then the
   * TextView.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout atnView,
      android.widget.TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atnView = atnView;
    this.tvVersion = tvVersion;
  }

  /**
   * The subclass implements this. FragmentMineBindingImpl keeps the reference without scheduling a
   * rebind.
   */
  public abstract void setOnClickListener(@Nullable com.welsalia.common.module.mine.AhzyMineFragment<?, ?> onClickListener);

  @Nullable
  public com.welsalia.common.module.mine.AhzyMineFragment<?, ?> getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable com.valtevio.chatrecordbackupassistant.viewmodel.MineViewModel viewModel);

  @Nullable
  public com.valtevio.chatrecordbackupassistant.viewmodel.MineViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Resolves the default component, then delegates to the overload that takes a component
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated fragment_mine view. Because it is called with
    // R.layout.fragment_mine, the result is the binding chosen for that layout.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
