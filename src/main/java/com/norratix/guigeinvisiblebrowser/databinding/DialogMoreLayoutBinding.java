/*
 * Declares the binding type for dialog_more_layout and exposes eleven views as public final
 * fields: one ImageView, two LinearLayouts and eight TextViews. The subclass fills them once in
 * the constructor from its mapped view array. There are no variables, so the class is only those
 * fields plus the static inflate and bind overloads. Those overloads resolve to ViewDataBinding
 * with R.layout.dialog_more_layout, substituting DataBindingUtil.getDefaultComponent() where no
 * component is given.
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
 * Binding for dialog_more_layout: dialogIv4, dialogLayout, dialogLl4, dialogTv1, dialogTv2, dialogTv3, dialogTv4, dialogTv5, dialogTv6, dialogTv7, dialogTv8.
 */
public abstract class DialogMoreLayoutBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never reassigned, so it refers to the view inflated with
   * this binding for the binding's lifetime.
   */
  @NonNull
  public final android.widget.ImageView dialogIv4;

  /**
   * DialogMoreLayoutBindingImpl passes bindings[0], the layout root, here. This field and that
   * class's mboundView0 therefore hold the same object.
   */
  @NonNull
  public final android.widget.LinearLayout dialogLayout;

  @NonNull
  public final android.widget.LinearLayout dialogLl4;

  @NonNull
  public final android.widget.TextView dialogTv1;

  @NonNull
  public final android.widget.TextView dialogTv2;

  @NonNull
  public final android.widget.TextView dialogTv3;

  @NonNull
  public final android.widget.TextView dialogTv4;

  @NonNull
  public final android.widget.TextView dialogTv5;

  @NonNull
  public final android.widget.TextView dialogTv6;

  @NonNull
  public final android.widget.TextView dialogTv7;

  @NonNull
  public final android.widget.TextView dialogTv8;

  /**
   * The view arguments must follow the order the subclass passes them: ImageView, two
   * LinearLayouts, then TextViews 1 to 8. Swapping two same-typed arguments would still compile
   * but bind the wrong view.
   */
  protected DialogMoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView dialogIv4,
      android.widget.LinearLayout dialogLayout,
      android.widget.LinearLayout dialogLl4,
      android.widget.TextView dialogTv1,
      android.widget.TextView dialogTv2,
      android.widget.TextView dialogTv3,
      android.widget.TextView dialogTv4,
      android.widget.TextView dialogTv5,
      android.widget.TextView dialogTv6,
      android.widget.TextView dialogTv7,
      android.widget.TextView dialogTv8) {
    // Calls the parent constructor before any view field is assigned, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogIv4 = dialogIv4;
    this.dialogLayout = dialogLayout;
    this.dialogLl4 = dialogLl4;
    this.dialogTv1 = dialogTv1;
    this.dialogTv2 = dialogTv2;
    this.dialogTv3 = dialogTv3;
    this.dialogTv4 = dialogTv4;
    this.dialogTv5 = dialogTv5;
    this.dialogTv6 = dialogTv6;
    this.dialogTv7 = dialogTv7;
    this.dialogTv8 = dialogTv8;
  }

  @NonNull
  public static DialogMoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component to the overload that calls inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<DialogMoreLayoutBinding>inflateInternal(inflater, R.layout.dialog_more_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false attach to inflateInternal.
    return ViewDataBinding.<DialogMoreLayoutBinding>inflateInternal(inflater, R.layout.dialog_more_layout, null, false, component);
  }

  public static DialogMoreLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMoreLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this type for the more-layout resource id.
    return (DialogMoreLayoutBinding)bind(component, view, R.layout.dialog_more_layout);
  }
}
