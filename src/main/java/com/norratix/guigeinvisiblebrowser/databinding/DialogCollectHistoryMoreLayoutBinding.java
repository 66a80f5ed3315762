/*
 * Exposes the three TextViews of dialog_collect_history_more_layout as final fields and offers
 * static ways to get the binding. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.dialog_collect_history_more_layout. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). bind() instead wraps a view that was already inflated
 * from that layout. The view fields are set once, by the protected constructor, which the Impl
 * subclass calls after it has mapped the views by id.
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
 * Binding for dialog_collect_history_more_layout: tvCancel, tvDelete, tvRename.
 */
public abstract class DialogCollectHistoryMoreLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvDelete;

  @NonNull
  public final android.widget.TextView tvRename;

  /**
   * _localFieldCount is forwarded to ViewDataBinding. The Impl passes 0, since this layout
   * observes nothing.
   */
  protected DialogCollectHistoryMoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvCancel,
      android.widget.TextView tvDelete,
      android.widget.TextView tvRename) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvRename = tvRename;
  }

  /**
   * root supplies layout params to the inflated view even when attachToRoot is false. Only a true
   * value adds the view to root.
   */
  @NonNull
  public static DialogCollectHistoryMoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCollectHistoryMoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCollectHistoryMoreLayoutBinding>inflateInternal(inflater, R.layout.dialog_collect_history_more_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCollectHistoryMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so this call and the four-argument form produce the
    // same kind of binding.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCollectHistoryMoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached and gets
    // no parent layout params until the caller adds it somewhere.
    return ViewDataBinding.<DialogCollectHistoryMoreLayoutBinding>inflateInternal(inflater, R.layout.dialog_collect_history_more_layout, null, false, component);
  }

  public static DialogCollectHistoryMoreLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCollectHistoryMoreLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from dialog_collect_history_more_layout,
    // because the lookup uses that layout id.
    return (DialogCollectHistoryMoreLayoutBinding)bind(component, view, R.layout.dialog_collect_history_more_layout);
  }
}
