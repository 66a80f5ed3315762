/*
 * Gives typed access to the views of the fragment_home_page layout and holds three layout
 * variables: page, region and viewModel. The static inflate and bind methods return a concrete
 * subclass, which passes every view into the protected constructor and implements the three
 * abstract setters. The getters read back the protected fields those setters write, so they return
 * null until the matching setter has stored a non-null value.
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
 * Binding for fragment_home_page: NewsrecyclerView, aQI, banner, detail, dialogIv4, dialogLl4, dialogRecyclerView, dialogTv1, dialogTv2, dialogTv3, dialogTv4, dialogTv5, dialogTv6, dialogTv7, dialogTv8, flAll, imageView2, imgWeather, ivTestTop, llBook, recyclerView, rvRecommend1, searchEditText, tabLayout, tabLayout1, tabLayout2, temperature, textView4, tvCity, tvNew, tvOC, tvOld, viewPager, viewPager1, viewPager2; variables page, region, viewModel.
 */
public abstract class FragmentHomePageBinding extends ViewDataBinding {
  /**
   * Each public view field is final and set once in the constructor, so it refers to the same view
   * for the whole life of the binding.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView NewsrecyclerView;

  @NonNull
  public final android.widget.TextView aQI;

  @NonNull
  public final com.to.aboomy.pager2banner.Banner banner;

  @NonNull
  public final android.widget.TextView detail;

  @NonNull
  public final android.widget.ImageView dialogIv4;

  @NonNull
  public final android.widget.LinearLayout dialogLl4;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView dialogRecyclerView;

  @NonNull
  public final android.widget.TextView dialogTv1;

  @NonNull
  public final android.widget.TextView dialogTv2;

  @NonNull
  public final android.widget.TextView dialogTv3;

  @NonNull
  public final android.widget.TextView dialogTv4;

  @NonNull
  public final android.widget.TextView dialogTv5;

  @NonNull
  public final android.widget.TextView dialogTv6;

  @NonNull
  public final android.widget.TextView dialogTv7;

  @NonNull
  public final android.widget.TextView dialogTv8;

  @NonNull
  public final android.widget.FrameLayout flAll;

  @NonNull
  public final android.widget.ImageView imageView2;

  @NonNull
  public final android.widget.ImageView imgWeather;

  @NonNull
  public final android.widget.ImageView ivTestTop;

  @NonNull
  public final android.widget.LinearLayout llBook;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRecommend1;

  @NonNull
  public final android.widget.EditText searchEditText;

  /**
   * The three TabLayout fields are independent; nothing here links any of them to a pager, so each
   * has to be set up on its own.
   */
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout1;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout2;

  @NonNull
  public final android.widget.TextView temperature;

  @NonNull
  public final android.widget.TextView textView4;

  @NonNull
  public final android.widget.TextView tvCity;

  @NonNull
  public final android.widget.TextView tvNew;

  @NonNull
  public final android.widget.TextView tvOC;

  @NonNull
  public final android.widget.TextView tvOld;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * Unlike viewPager and viewPager2, which are ViewPager2, this field is a QMUIViewPager, so it
   * takes a different adapter and page-change listener API.
   */
  @NonNull
  public final com.qmuiteam.qmui.widget.QMUIViewPager viewPager1;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager2;

  @Bindable
  protected com.norratix.guigeinvisiblebrowser.module.home_page.HomePageFragment mPage;

  @Bindable
  protected com.norratix.guigeinvisiblebrowser.data.bean.Region mRegion;

  @Bindable
  protected com.norratix.guigeinvisiblebrowser.module.home_page.HomePageViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers, and the views
   * follow it in the declared field order; the arguments are positional, so adding or reordering a
   * view means changing this signature and the subclass call together.
   */
  protected FragmentHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView NewsrecyclerView,
      android.widget.TextView aQI,
      com.to.aboomy.pager2banner.Banner banner,
      android.widget.TextView detail,
      android.widget.ImageView dialogIv4,
      android.widget.LinearLayout dialogLl4,
      androidx.recyclerview.widget.RecyclerView dialogRecyclerView,
      android.widget.TextView dialogTv1,
      android.widget.TextView dialogTv2,
      android.widget.TextView dialogTv3,
      android.widget.TextView dialogTv4,
      android.widget.TextView dialogTv5,
      android.widget.TextView dialogTv6,
      android.widget.TextView dialogTv7,
      android.widget.TextView dialogTv8,
      android.widget.FrameLayout flAll,
      android.widget.ImageView imageView2,
      android.widget.ImageView imgWeather,
      android.widget.ImageView ivTestTop,
      android.widget.LinearLayout llBook,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.recyclerview.widget.RecyclerView rvRecommend1,
      android.widget.EditText searchEditText,
      com.google.android.material.tabs.TabLayout tabLayout,
      com.google.android.material.tabs.TabLayout tabLayout1,
      com.google.android.material.tabs.TabLayout tabLayout2,
      android.widget.TextView temperature,
      android.widget.TextView textView4,
      android.widget.TextView tvCity,
      android.widget.TextView tvNew,
      android.widget.TextView tvOC,
      android.widget.TextView tvOld,
      androidx.viewpager2.widget.ViewPager2 viewPager,
      com.qmuiteam.qmui.widget.QMUIViewPager viewPager1,
      androidx.viewpager2.widget.ViewPager2 viewPager2) {
    // Java requires super to run first; the base class keeps the root view and sizes its observer
    // slots from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.NewsrecyclerView = NewsrecyclerView;
    this.aQI = aQI;
    this.banner = banner;
    this.detail = detail;
    this.dialogIv4 = dialogIv4;
    this.dialogLl4 = dialogLl4;
    this.dialogRecyclerView = dialogRecyclerView;
    this.dialogTv1 = dialogTv1;
    this.dialogTv2 = dialogTv2;
    this.dialogTv3 = dialogTv3;
    this.dialogTv4 = dialogTv4;
    this.dialogTv5 = dialogTv5;
    this.dialogTv6 = dialogTv6;
    this.dialogTv7 = dialogTv7;
    this.dialogTv8 = dialogTv8;
    this.flAll = flAll;
    this.imageView2 = imageView2;
    this.imgWeather = imgWeather;
    this.ivTestTop = ivTestTop;
    this.llBook = llBook;
    this.recyclerView = recyclerView;
    this.rvRecommend1 = rvRecommend1;
    this.searchEditText = searchEditText;
    this.tabLayout = tabLayout;
    this.tabLayout1 = tabLayout1;
    this.tabLayout2 = tabLayout2;
    this.temperature = temperature;
    this.textView4 = textView4;
    this.tvCity = tvCity;
    this.tvNew = tvNew;
    this.tvOC = tvOC;
    this.tvOld = tvOld;
    this.viewPager = viewPager;
    this.viewPager1 = viewPager1;
    this.viewPager2 = viewPager2;
  }

  /**
   * Implemented by the subclass; getPage returns whatever that implementation stores in mPage, or
   * null before any call.
   */
  public abstract void setPage(@Nullable com.norratix.guigeinvisiblebrowser.module.home_page.HomePageFragment page);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.module.home_page.HomePageFragment getPage() {
    return mPage;
  }

  /**
   * Whether a new region triggers a rebind is up to the subclass; getRegion only reflects mRegion.
   */
  public abstract void setRegion(@Nullable com.norratix.guigeinvisiblebrowser.data.bean.Region region);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.data.bean.Region getRegion() {
    return mRegion;
  }

  /**
   * getViewModel returns mViewModel, so it reports the last value stored, not anything read from
   * the views.
   */
  public abstract void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.module.home_page.HomePageViewModel viewModel);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.module.home_page.HomePageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component from DataBindingUtil, so the caller does not pass one. When
   * attachToRoot is false, root only supplies layout params, and the caller must add the returned
   * root view itself.
   */
  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_home_page with an explicit component, which may be null; the result
   * is the concrete subclass for this layout id.
   */
  @NonNull
  @Deprecated
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomePageBinding>inflateInternal(inflater, R.layout.fragment_home_page, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomePageBinding>inflateInternal(inflater, R.layout.fragment_home_page, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_home_page, since the cast in the overload
   * below expects this layout's binding.
   */
  public static FragmentHomePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomePageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id and returns ViewDataBinding, hence the
    // cast.
    return (FragmentHomePageBinding)bind(component, view, R.layout.fragment_home_page);
  }
}
