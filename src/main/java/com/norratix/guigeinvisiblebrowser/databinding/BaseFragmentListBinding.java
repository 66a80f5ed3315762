/*
 * Declares the binding type for base_fragment_list, giving direct access to its
 * appPageStateContainer FrameLayout, its RecyclerView and its SwipeRefreshLayout. The constructor
 * only stores the three views that a subclass such as BaseFragmentListBindingImpl passes in.
 * Static inflate and bind overloads without a component add DataBindingUtil's default component.
 * They then delegate to deprecated overloads that call inflateInternal or bind with
 * R.layout.base_fragment_list.
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norratix.guigeinvisiblebrowser.R;

/**
 * Binding for base_fragment_list: appPageStateContainer, recyclerView, refreshLayoutView.
 */
public abstract class BaseFragmentListBinding extends ViewDataBinding {
  /**
   * BaseFragmentListBindingImpl fills this from slot 1 of its bindings array. All three view
   * fields are final, so each refers to the same view for the binding's whole life.
   */
  @NonNull
  public final android.widget.FrameLayout appPageStateContainer;

  /**
   * Filled from slot 2.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Filled from slot 3.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayoutView;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * BaseFragmentListBindingImpl passes 0.
   */
  protected BaseFragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout appPageStateContainer,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appPageStateContainer = appPageStateContainer;
    this.recyclerView = recyclerView;
    this.refreshLayoutView = refreshLayoutView;
  }

  @NonNull
  public static BaseFragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseFragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root. If it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<BaseFragmentListBinding>inflateInternal(inflater, R.layout.base_fragment_list, root, attachToRoot, component);
  }

  @NonNull
  public static BaseFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseFragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false returns a detached view that has no parent layout parameters.
    return ViewDataBinding.<BaseFragmentListBinding>inflateInternal(inflater, R.layout.base_fragment_list, null, false, component);
  }

  public static BaseFragmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseFragmentListBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed on R.layout.base_fragment_list, so view must be the root of that layout
    // for the cast to hold.
    return (BaseFragmentListBinding)bind(component, view, R.layout.base_fragment_list);
  }
}
