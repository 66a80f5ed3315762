/*
 * Exposes the views of dialog_hint_layout_3 as final fields: an EditText named content, two
 * TextViews and two ImageViews. It also provides static inflate and bind entry points. All inflate
 * overloads reach ViewDataBinding.inflateInternal with R.layout.dialog_hint_layout_3, and those
 * without a component argument pass DataBindingUtil.getDefaultComponent(). No variables are
 * declared, so the binding only hands out views.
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
 * Binding for dialog_hint_layout_3: content, dialogClose, dialogCloseIc, dialogNotarize, dialogRenameEmpty.
 */
public abstract class DialogHintLayout3Binding extends ViewDataBinding {
  /**
   * content is an EditText here, while DialogHintLayoutBinding has a TextView with the same name,
   * so code written against one binding's content field does not carry over to the other.
   */
  @NonNull
  public final android.widget.EditText content;

  @NonNull
  public final android.widget.TextView dialogClose;

  @NonNull
  public final android.widget.ImageView dialogCloseIc;

  @NonNull
  public final android.widget.TextView dialogNotarize;

  @NonNull
  public final android.widget.ImageView dialogRenameEmpty;

  /**
   * The parameter order matches the Impl's casts of slots 1 to 5, so adding or reordering a view
   * means changing both.
   */
  protected DialogHintLayout3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText content,
      android.widget.TextView dialogClose,
      android.widget.ImageView dialogCloseIc,
      android.widget.TextView dialogNotarize,
      android.widget.ImageView dialogRenameEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.dialogClose = dialogClose;
    this.dialogCloseIc = dialogCloseIc;
    this.dialogNotarize = dialogNotarize;
    this.dialogRenameEmpty = dialogRenameEmpty;
  }

  @NonNull
  public static DialogHintLayout3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and leaves attachment to attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHintLayout3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params to the new view, and the view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<DialogHintLayout3Binding>inflateInternal(inflater, R.layout.dialog_hint_layout_3, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHintLayout3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHintLayout3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and no attach, so the root view comes back detached.
    return ViewDataBinding.<DialogHintLayout3Binding>inflateInternal(inflater, R.layout.dialog_hint_layout_3, null, false, component);
  }

  public static DialogHintLayout3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHintLayout3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_hint_layout_3.
    return (DialogHintLayout3Binding)bind(component, view, R.layout.dialog_hint_layout_3);
  }
}
