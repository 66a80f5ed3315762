/*
 * Exposes the rvHot list of fragment_hot_search_new and holds two layout variables: a
 * HotSearchFragment stored under the name onClickListener, and a HotSearchViewModel. The static
 * inflate and bind methods return the concrete subclass, which passes rvHot to the constructor and
 * implements both setters; the getters return what those setters stored.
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
 * Binding for fragment_hot_search_new: rvHot; variables onClickListener, viewModel.
 */
public abstract class FragmentHotSearchNewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvHot;

  /**
   * Despite its name, this variable is typed HotSearchFragment, not View.OnClickListener, so
   * setVariable callers must pass the fragment.
   */
  @Bindable
  protected com.norratix.guigeinvisiblebrowser.module.hot.HotSearchFragment mOnClickListener;

  @Bindable
  protected com.norratix.guigeinvisiblebrowser.module.hot.HotSearchViewModel mViewModel;

  /**
   * rvHot is the only view handed in, so it is the only view this binding exposes directly.
   */
  protected FragmentHotSearchNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvHot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHot = rvHot;
  }

  public abstract void setOnClickListener(@Nullable com.norratix.guigeinvisiblebrowser.module.hot.HotSearchFragment onClickListener);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.module.hot.HotSearchFragment getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.module.hot.HotSearchViewModel viewModel);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.module.hot.HotSearchViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default component from DataBindingUtil; when attachToRoot is false, root
   * serves only for layout params.
   */
  @NonNull
  public static FragmentHotSearchNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHotSearchNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_hot_search_new; the generic argument types the concrete binding
    // returned by the base class.
    return ViewDataBinding.<FragmentHotSearchNewBinding>inflateInternal(inflater, R.layout.fragment_hot_search_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHotSearchNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHotSearchNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the returned root has no container layout params.
    return ViewDataBinding.<FragmentHotSearchNewBinding>inflateInternal(inflater, R.layout.fragment_hot_search_new, null, false, component);
  }

  public static FragmentHotSearchNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHotSearchNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding.
    return (FragmentHotSearchNewBinding)bind(component, view, R.layout.fragment_hot_search_new);
  }
}
