/*
 * Base type for a list item binding that keeps the bindable item and type values and returns them
 * through getters. The implementation supplies the setters, which also schedule the view update.
 * Every inflate and bind overload ends in inflateInternal or ViewDataBinding.bind with
 * R.layout.item_audio_file. The overloads without a component pass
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
 * Binding for item_audio_file: no views with ids; variables item, type.
 */
public abstract class ItemAudioFileBinding extends ViewDataBinding {
  /**
   * setItem assigns this and requests a rebind; writing the field directly would leave the views
   * stale.
   */
  @Bindable
  protected com.valtevio.chatrecordbackupassistant.model.BackupFile mItem;

  /**
   * Returned by getType; no binding expression in the implementation reads it.
   */
  @Bindable
  protected java.lang.Integer mType;

  protected ItemAudioFileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.valtevio.chatrecordbackupassistant.model.BackupFile item);

  @Nullable
  public com.valtevio.chatrecordbackupassistant.model.BackupFile getItem() {
    return mItem;
  }

  public abstract void setType(@Nullable java.lang.Integer type);

  @Nullable
  public java.lang.Integer getType() {
    return mType;
  }

  /**
   * When attachToRoot is true, the inflated root is added to root; when it is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ItemAudioFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAudioFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAudioFileBinding>inflateInternal(inflater, R.layout.item_audio_file, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root has no layout parameters until it is added to one.
   */
  @NonNull
  public static ItemAudioFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAudioFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAudioFileBinding>inflateInternal(inflater, R.layout.item_audio_file, null, false, component);
  }

  /**
   * view must be the root of an already inflated item_audio_file layout; the result is cast to
   * this type.
   */
  public static ItemAudioFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAudioFileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAudioFileBinding)bind(component, view, R.layout.item_audio_file);
  }
}
