/*
 * Exposes the btnBack ImageView of fragment_calender and holds two @Bindable variables, a
 * CalenderFragment page and a CalenderViewModel. Both setters are abstract, so the concrete
 * subclass decides how each change is stored and whether it schedules a rebind, and the getters
 * return whatever was last stored. The static inflate overloads and bind overloads without a
 * component add DataBindingUtil's default component and delegate to the deprecated ones. Those
 * pass R.layout.fragment_calender to ViewDataBinding, which returns the concrete binding; callers
 * get instances only through these factories.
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
 * Binding for fragment_calender: btnBack; variables page, viewModel.
 */
public abstract class FragmentCalenderBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor from the view the subclass passes in.
   */
  @NonNull
  public final android.widget.ImageView btnBack;

  @Bindable
  protected com.norratix.guigeinvisiblebrowser.module.calendar.CalenderFragment mPage;

  /**
   * Written through setViewModel and null until a view model is set.
   */
  @Bindable
  protected com.norratix.guigeinvisiblebrowser.module.calendar.CalenderViewModel mViewModel;

  /**
   * Only btnBack is passed as a view, so this layout has a single view with an id for the binding
   * to expose.
   */
  protected FragmentCalenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView btnBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
  }

  /**
   * Implemented by the subclass, which decides whether a new page marks the binding dirty.
   */
  public abstract void setPage(@Nullable com.norratix.guigeinvisiblebrowser.module.calendar.CalenderFragment page);

  /**
   * Returns null until setPage has been called.
   */
  @Nullable
  public com.norratix.guigeinvisiblebrowser.module.calendar.CalenderFragment getPage() {
    return mPage;
  }

  /**
   * The subclass stores the view model; whether it schedules a rebind depends on that
   * implementation.
   */
  public abstract void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.module.calendar.CalenderViewModel viewModel);

  /**
   * Returns the last value set, or null.
   */
  @Nullable
  public com.norratix.guigeinvisiblebrowser.module.calendar.CalenderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCalenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; with attachToRoot false it only lends layout parameters.
    return ViewDataBinding.<FragmentCalenderBinding>inflateInternal(inflater, R.layout.fragment_calender, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated without a parent and is not attached.
    return ViewDataBinding.<FragmentCalenderBinding>inflateInternal(inflater, R.layout.fragment_calender, null, false, component);
  }

  public static FragmentCalenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalenderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which class to create, and the result is cast to this
    // type.
    return (FragmentCalenderBinding)bind(component, view, R.layout.fragment_calender);
  }
}
