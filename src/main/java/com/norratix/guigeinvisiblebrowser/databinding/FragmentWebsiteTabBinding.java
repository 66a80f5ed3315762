/*
 * Exposes two views from fragment_website_tab, a tab segment widget named tabLayout and a
 * ViewPager, and keeps slots for a WebsiteTabFragment page and a WebsiteTabViewModel. The inflate
 * overloads build the tree from R.layout.fragment_website_tab, and the bind overloads attach to a
 * tree already built from it. Subclasses decide what the setters do, and the getters return the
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
 * Binding for fragment_website_tab: tabLayout, viewPager; variables page, viewModel.
 */
public abstract class FragmentWebsiteTabBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view with id tabLayout.
   */
  @NonNull
  public final com.welsalia.base.widget.itab.IQMUITabSegment tabLayout;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * Null until setPage is called; getPage returns the last value set.
   */
  @Bindable
  protected com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.WebsiteTabFragment mPage;

  @Bindable
  protected com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.WebsiteTabViewModel mViewModel;

  protected FragmentWebsiteTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.welsalia.base.widget.itab.IQMUITabSegment tabLayout,
      androidx.viewpager.widget.ViewPager viewPager) {
    // The view fields are final, so they are fixed here for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setPage(@Nullable com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.WebsiteTabFragment page);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.WebsiteTabFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.WebsiteTabViewModel viewModel);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.WebsiteTabViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWebsiteTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebsiteTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates into root and attaches only when attachToRoot is true.
    return ViewDataBinding.<FragmentWebsiteTabBinding>inflateInternal(inflater, R.layout.fragment_website_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebsiteTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebsiteTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and never attaches, so the caller places getRoot().
    return ViewDataBinding.<FragmentWebsiteTabBinding>inflateInternal(inflater, R.layout.fragment_website_tab, null, false, component);
  }

  public static FragmentWebsiteTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebsiteTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_website_tab.
    return (FragmentWebsiteTabBinding)bind(component, view, R.layout.fragment_website_tab);
  }
}
