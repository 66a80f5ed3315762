/*
 * Exposes three views from fragment_vip: a price RecyclerView and two TextViews, protocol and
 * reCheckVip. It also keeps slots for a VipFragment page and a VipViewModel. The inflate overloads
 * build the tree from R.layout.fragment_vip, and the bind overloads attach to a tree built from
 * it. The subclass uses the page to handle a click in the layout, and the getters return the
 * stored fields.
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
 * Binding for fragment_vip: priceRecyclerView, protocol, reCheckVip; variables page, viewModel.
 */
public abstract class FragmentVipBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view with id priceRecyclerView.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView priceRecyclerView;

  @NonNull
  public final android.widget.TextView protocol;

  @NonNull
  public final android.widget.TextView reCheckVip;

  /**
   * Read by the subclass at click time rather than at bind time.
   */
  @Bindable
  protected com.norratix.guigeinvisiblebrowser.module.mine.vip.VipFragment mPage;

  @Bindable
  protected com.norratix.guigeinvisiblebrowser.module.mine.vip.VipViewModel mViewModel;

  protected FragmentVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView priceRecyclerView,
      android.widget.TextView protocol,
      android.widget.TextView reCheckVip) {
    // The view fields are final, so the constructor is their only assignment.
    super(_bindingComponent, _root, _localFieldCount);
    this.priceRecyclerView = priceRecyclerView;
    this.protocol = protocol;
    this.reCheckVip = reCheckVip;
  }

  public abstract void setPage(@Nullable com.norratix.guigeinvisiblebrowser.module.mine.vip.VipFragment page);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.module.mine.vip.VipFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.module.mine.vip.VipViewModel viewModel);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.module.mine.vip.VipViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates into root and attaches only when attachToRoot is true.
    return ViewDataBinding.<FragmentVipBinding>inflateInternal(inflater, R.layout.fragment_vip, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller must add getRoot() to a container.
    return ViewDataBinding.<FragmentVipBinding>inflateInternal(inflater, R.layout.fragment_vip, null, false, component);
  }

  public static FragmentVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_vip.
    return (FragmentVipBinding)bind(component, view, R.layout.fragment_vip);
  }
}
