/*
 * Holds the three TextViews of dialog_share_layout as final fields and offers static factories
 * that either inflate that layout or bind a view already inflated from it. The non-deprecated
 * inflate and bind overloads supply DataBindingUtil's default component and forward to the
 * deprecated ones, which pass R.layout.dialog_share_layout to ViewDataBinding. ViewDataBinding
 * builds the concrete binding, whose constructor fills the fields through the protected
 * constructor here. The class is abstract, so callers get instances only through these factories.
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
 * Binding for dialog_share_layout: dialogShareCopy, dialogShareQq, dialogShareWechat.
 */
public abstract class DialogShareLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView dialogShareCopy;

  @NonNull
  public final android.widget.TextView dialogShareQq;

  @NonNull
  public final android.widget.TextView dialogShareWechat;

  /**
   * The views must arrive in the order the implementation reads them from its bindings array:
   * dialogShareCopy, then dialogShareQq, then dialogShareWechat.
   */
  protected DialogShareLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView dialogShareCopy,
      android.widget.TextView dialogShareQq,
      android.widget.TextView dialogShareWechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogShareCopy = dialogShareCopy;
    this.dialogShareQq = dialogShareQq;
    this.dialogShareWechat = dialogShareWechat;
  }

  @NonNull
  public static DialogShareLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters, and it may be null.
    return ViewDataBinding.<DialogShareLayoutBinding>inflateInternal(inflater, R.layout.dialog_share_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the view gets no parent layout parameters.
    return ViewDataBinding.<DialogShareLayoutBinding>inflateInternal(inflater, R.layout.dialog_share_layout, null, false, component);
  }

  public static DialogShareLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to create for the view, and the
    // base-typed result is cast back to this type.
    return (DialogShareLayoutBinding)bind(component, view, R.layout.dialog_share_layout);
  }
}
