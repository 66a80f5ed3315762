/*
 * Gives typed access to the aTNativeAdView FrameLayout and the teenager TextView of fragment_mine.
 * It also holds a MineFragment as page and a MineViewModel as viewModel. The static inflate and
 * bind methods return the concrete subclass, which implements the two setters; the getters only
 * read back what those setters stored.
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
 * Binding for fragment_mine: aTNativeAdView, teenager; variables page, viewModel.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout aTNativeAdView;

  @NonNull
  public final android.widget.TextView teenager;

  @Bindable
  protected com.norratix.guigeinvisiblebrowser.module.mine.MineFragment mPage;

  @Bindable
  protected com.norratix.guigeinvisiblebrowser.module.mine.MineViewModel mViewModel;

  /**
   * Both views are positional arguments, each assigned once to its final field.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout aTNativeAdView,
      android.widget.TextView teenager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aTNativeAdView = aTNativeAdView;
    this.teenager = teenager;
  }

  public abstract void setPage(@Nullable com.norratix.guigeinvisiblebrowser.module.mine.MineFragment page);

  /**
   * Null until setPage has run with a non-null fragment.
   */
  @Nullable
  public com.norratix.guigeinvisiblebrowser.module.mine.MineFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.module.mine.MineViewModel viewModel);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.module.mine.MineViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component from DataBindingUtil; root gives layout params and, if attachToRoot
   * is true, receives the inflated view.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_mine; component may be null.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the root is left detached.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_mine.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
