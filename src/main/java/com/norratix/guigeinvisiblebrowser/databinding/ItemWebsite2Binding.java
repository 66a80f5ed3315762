/*
 * Declares the binding for the item_website_2 layout: a public deleteTv view set once in the
 * constructor, plus bindable fields for a Nav view model, a click observer and a long-click
 * observer. A subclass fills in the abstract setters, and only the view model has a getter. Each
 * inflate and bind overload routes through a deprecated overload that takes a component and passes
 * R.layout.item_website_2.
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
 * Binding for item_website_2: the site's name and its delete button (delete_tv); variables viewModel
 * and the row's click and long-click listeners.
 */
public abstract class ItemWebsite2Binding extends ViewDataBinding {
  @Bindable
  protected com.norratix.guigeinvisiblebrowser.data.bean.web.Nav mViewModel;

  @Bindable
  protected listener.LiveDataObserver<com.norratix.guigeinvisiblebrowser.data.bean.web.Nav> mOnItemClickListener;

  @Bindable
  protected listener.LiveDataObserver2<com.norratix.guigeinvisiblebrowser.data.bean.web.Nav> mOnItemLongClickListener;

  @NonNull
  public final android.widget.TextView deleteTv;

  /**
   * The subclass passes deleteTv from slot 2 of its mapped views and gives a local field count of
   * 1 for the one observable it watches.
   */
  protected ItemWebsite2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView deleteTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteTv = deleteTv;
  }

  public abstract void setOnItemClickListener(@Nullable listener.LiveDataObserver<com.norratix.guigeinvisiblebrowser.data.bean.web.Nav> onItemClickListener);

  public abstract void setOnItemLongClickListener(@Nullable listener.LiveDataObserver2<com.norratix.guigeinvisiblebrowser.data.bean.web.Nav> onItemLongClickListener);

  public abstract void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.data.bean.web.Nav viewModel);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.data.bean.web.Nav getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemWebsite2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The component comes from DataBindingUtil.getDefaultComponent(); attachToRoot decides whether
    // the row is added to root or root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWebsite2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWebsite2Binding>inflateInternal(inflater, R.layout.item_website_2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWebsite2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWebsite2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemWebsite2Binding>inflateInternal(inflater, R.layout.item_website_2, null, false, component);
  }

  public static ItemWebsite2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWebsite2Binding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for view from the item_website_2 layout id; the cast
    // assumes the view came from that layout.
    return (ItemWebsite2Binding)bind(component, view, R.layout.item_website_2);
  }
}
