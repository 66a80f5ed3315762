/*
 * Exposes the tabLayout and viewPager views of fragment_book and holds two @Bindable variables, a
 * BookFragment page and a BookViewModel. Setters are abstract so that the concrete subclass
 * decides which changes mark the binding dirty, while the getters here just return the stored
 * fields. The static inflate and bind overloads without a component supply DataBindingUtil's
 * default component and call the deprecated overloads, which pass R.layout.fragment_book to
 * ViewDataBinding and return the concrete binding.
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
 * Binding for fragment_book: tabLayout, viewPager; variables page, viewModel.
 */
public abstract class FragmentBookBinding extends ViewDataBinding {
  @NonNull
  public final com.norratix.guigeinvisiblebrowser.util.CustomTabSegment tabLayout;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  @Bindable
  protected com.norratix.guigeinvisiblebrowser.module.book.BookFragment mPage;

  /**
   * Written by setViewModel in the subclass; it may stay null if no view model is ever set.
   */
  @Bindable
  protected com.norratix.guigeinvisiblebrowser.module.book.BookViewModel mViewModel;

  /**
   * tabLayout comes from array slot 1 and viewPager from slot 2, so the parameters must keep that
   * order.
   */
  protected FragmentBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.norratix.guigeinvisiblebrowser.util.CustomTabSegment tabLayout,
      androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * The subclass stores the page and schedules a rebind so the click listener in the layout uses
   * it.
   */
  public abstract void setPage(@Nullable com.norratix.guigeinvisiblebrowser.module.book.BookFragment page);

  /**
   * May be null until setPage is called.
   */
  @Nullable
  public com.norratix.guigeinvisiblebrowser.module.book.BookFragment getPage() {
    return mPage;
  }

  /**
   * The subclass only stores this value, so setting it triggers no rebind.
   */
  public abstract void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.module.book.BookViewModel viewModel);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.module.book.BookViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false means root only supplies layout parameters; it may be null.
    return ViewDataBinding.<FragmentBookBinding>inflateInternal(inflater, R.layout.fragment_book, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<FragmentBookBinding>inflateInternal(inflater, R.layout.fragment_book, null, false, component);
  }

  public static FragmentBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, and the result is cast to this type.
    return (FragmentBookBinding)bind(component, view, R.layout.fragment_book);
  }
}
