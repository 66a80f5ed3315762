/*
 * Abstract binding for fragment_collect_history_tab that exposes the TabLayout and ViewPager and
 * holds the page and view model variables. The subclass passes in the views it finds in the layout
 * and implements the two setters. The getters return what a setter stored, or null before any set.
 * Static inflate and bind methods build a binding for this layout through ViewDataBinding, using
 * DataBindingUtil's default component unless one is given.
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
 * Binding for fragment_collect_history_tab: tabLayout, viewPager; variables page, viewModel.
 */
public abstract class FragmentCollectHistoryTabBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  @Bindable
  protected com.norratix.guigeinvisiblebrowser.module.home_page.collect_history_tab.CollectHistoryTabFragment mPage;

  @Bindable
  protected com.norratix.guigeinvisiblebrowser.module.home_page.collect_history_tab.CollectHistoryTabViewModel mViewModel;

  protected FragmentCollectHistoryTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.tabs.TabLayout tabLayout,
      androidx.viewpager.widget.ViewPager viewPager) {
    // The views come from the subclass, which takes them from slots 3 and 4 of its bindings array.
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Abstract, so the subclass decides whether a new page needs a rebind; the implementation in the
   * subclass only stores it.
   */
  public abstract void setPage(@Nullable com.norratix.guigeinvisiblebrowser.module.home_page.collect_history_tab.CollectHistoryTabFragment page);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.module.home_page.collect_history_tab.CollectHistoryTabFragment getPage() {
    // Returns null until setPage has run.
    return mPage;
  }

  public abstract void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.module.home_page.collect_history_tab.CollectHistoryTabViewModel viewModel);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.module.home_page.collect_history_tab.CollectHistoryTabViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCollectHistoryTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default component and delegate to the
    // deprecated overloads that take one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectHistoryTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCollectHistoryTabBinding>inflateInternal(inflater, R.layout.fragment_collect_history_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCollectHistoryTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectHistoryTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCollectHistoryTabBinding>inflateInternal(inflater, R.layout.fragment_collect_history_tab, null, false, component);
  }

  public static FragmentCollectHistoryTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollectHistoryTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for R.layout.fragment_collect_history_tab to this
    // type.
    return (FragmentCollectHistoryTabBinding)bind(component, view, R.layout.fragment_collect_history_tab);
  }
}
