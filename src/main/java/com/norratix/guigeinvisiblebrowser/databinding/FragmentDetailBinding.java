/*
 * Abstract binding for fragment_detail that exposes one FrameLayout, adContainer, and holds the
 * page and view model variables for a subclass to set. The getters return the stored fields, which
 * are null until set. The static inflate overloads inflate R.layout.fragment_detail through
 * inflateInternal, and the bind overloads wrap an existing view. Overloads without a component
 * pass DataBindingUtil's default one.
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
 * Binding for fragment_detail: adContainer; variables page, viewModel.
 */
public abstract class FragmentDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @Bindable
  protected com.norratix.guigeinvisiblebrowser.module.book.DetailFragment mPage;

  @Bindable
  protected com.norratix.guigeinvisiblebrowser.module.book.DetailViewModel mViewModel;

  protected FragmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // Only the view is stored here; both variables stay null until their setters run.
    this.adContainer = adContainer;
  }

  /**
   * Abstract, so whether setting the page schedules a rebind is left to the subclass.
   */
  public abstract void setPage(@Nullable com.norratix.guigeinvisiblebrowser.module.book.DetailFragment page);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.module.book.DetailFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.module.book.DetailViewModel viewModel);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.module.book.DetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the overload that takes a component, passing the default one. attachToRoot true
    // adds the inflated root to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailBinding>inflateInternal(inflater, R.layout.fragment_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to
    // its view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailBinding>inflateInternal(inflater, R.layout.fragment_detail, null, false, component);
  }

  public static FragmentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type; the layout id tells the base class which layout the view
    // belongs to.
    return (FragmentDetailBinding)bind(component, view, R.layout.fragment_detail);
  }
}
