/*
 * Base type for an image list item binding that holds one bindable BackupFile; the implementation
 * supplies setItem and the view updates. Every inflate and bind overload resolves to
 * R.layout.item_image. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for item_image: no views with ids; variables item.
 */
public abstract class ItemImageBinding extends ViewDataBinding {
  /**
   * setItem assigns this and schedules the rebind; a direct write to the field would not update
   * the views.
   */
  @Bindable
  protected com.valtevio.chatrecordbackupassistant.model.BackupFile mItem;

  protected ItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.valtevio.chatrecordbackupassistant.model.BackupFile item);

  @Nullable
  public com.valtevio.chatrecordbackupassistant.model.BackupFile getItem() {
    return mItem;
  }

  /**
   * When attachToRoot is true, the root is added to root; when it is false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImageBinding>inflateInternal(inflater, R.layout.item_image, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root has no layout parameters until it is added to one.
   */
  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemImageBinding>inflateInternal(inflater, R.layout.item_image, null, false, component);
  }

  /**
   * view must be the root of an inflated item_image layout.
   */
  public static ItemImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemImageBinding)bind(component, view, R.layout.item_image);
  }
}
