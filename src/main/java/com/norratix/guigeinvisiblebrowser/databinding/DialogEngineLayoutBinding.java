/*
 * Exposes dialogClose and the three engine TextViews of dialog_engine_layout, plus a bindable
 * Integer type that decides which engine text is highlighted. setType is abstract so the Impl can
 * set its dirty bit and rebind, while getType just returns mType. The static inflate overloads all
 * reach ViewDataBinding.inflateInternal with R.layout.dialog_engine_layout, using
 * DataBindingUtil.getDefaultComponent() when no component is given. bind() wraps an existing view
 * of that layout.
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
 * Binding for dialog_engine_layout: dialogClose, engineBaidu, engineBiying, engineGoogle; variables type.
 */
public abstract class DialogEngineLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView dialogClose;

  @NonNull
  public final android.widget.TextView engineBaidu;

  @NonNull
  public final android.widget.TextView engineBiying;

  @NonNull
  public final android.widget.TextView engineGoogle;

  /**
   * Null until setType runs. The Impl reads it through safeUnbox, so null behaves like 0 and no
   * engine view is highlighted.
   */
  @Bindable
  protected java.lang.Integer mType;

  protected DialogEngineLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView dialogClose,
      android.widget.TextView engineBaidu,
      android.widget.TextView engineBiying,
      android.widget.TextView engineGoogle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogClose = dialogClose;
    this.engineBaidu = engineBaidu;
    this.engineBiying = engineBiying;
    this.engineGoogle = engineGoogle;
  }

  /**
   * Writing mType directly would skip the dirty bit and the rebind that the Impl's override
   * performs, so the colors would not change.
   */
  public abstract void setType(@Nullable java.lang.Integer type);

  @Nullable
  public java.lang.Integer getType() {
    // Returns whatever was last passed to setType, including null, with no unboxing.
    return mType;
  }

  @NonNull
  public static DialogEngineLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEngineLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params to the new view. It is attached to root only when attachToRoot
    // is true.
    return ViewDataBinding.<DialogEngineLayoutBinding>inflateInternal(inflater, R.layout.dialog_engine_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEngineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEngineLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller decides where the root view
    // goes.
    return ViewDataBinding.<DialogEngineLayoutBinding>inflateInternal(inflater, R.layout.dialog_engine_layout, null, false, component);
  }

  public static DialogEngineLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEngineLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_engine_layout.
    return (DialogEngineLayoutBinding)bind(component, view, R.layout.dialog_engine_layout);
  }
}
