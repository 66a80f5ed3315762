/*
 * Base type for a list item binding that holds one bindable LogInfoEntity. The implementation
 * provides setItem and writes the entry's time and content into the views. Each inflate and bind
 * overload ends at R.layout.item_log_info and uses the default component when none is passed.
 */
package com.valtevio.chatrecordbackupassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valtevio.chatrecordbackupassistant.R;

/**
 * Binding for item_log_info: no views with ids; variables item.
 */
public abstract class ItemLogInfoBinding extends ViewDataBinding {
  /**
   * Set through setItem, which also schedules the rebind; writing the field directly leaves the
   * views stale.
   */
  @Bindable
  protected com.valtevio.chatrecordbackupassistant.model.LogInfoEntity mItem;

  protected ItemLogInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.valtevio.chatrecordbackupassistant.model.LogInfoEntity item);

  @Nullable
  public com.valtevio.chatrecordbackupassistant.model.LogInfoEntity getItem() {
    return mItem;
  }

  /**
   * When attachToRoot is true, the root is added to root; when it is false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ItemLogInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLogInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLogInfoBinding>inflateInternal(inflater, R.layout.item_log_info, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root has no layout parameters until it is added to one.
   */
  @NonNull
  public static ItemLogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLogInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemLogInfoBinding>inflateInternal(inflater, R.layout.item_log_info, null, false, component);
  }

  /**
   * view must be the root of an inflated item_log_info layout.
   */
  public static ItemLogInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLogInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLogInfoBinding)bind(component, view, R.layout.item_log_info);
  }
}
