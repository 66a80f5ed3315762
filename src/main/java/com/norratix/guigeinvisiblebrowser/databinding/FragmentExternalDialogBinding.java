/*
 * Declares the typed view fields and two bindable variables, a page activity and a view model, for
 * a dialog layout, along with static factories that inflate or bind that layout. Every factory
 * routes to the one fixed layout resource id and casts the result to this type, while the concrete
 * subclass supplies the setters.
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norratix.guigeinvisiblebrowser.module.privacy_video.ExternalDialogActivity;
import com.norratix.guigeinvisiblebrowser.module.privacy_video.ExternalDialogViewModel;

public abstract class FragmentExternalDialogBinding extends ViewDataBinding {
  /**
   * The three views are handed in by the subclass constructor from its mapped slots and are never
   * reassigned.
   */
  @NonNull
  public final Button btnOpen;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvGuide;

  /**
   * mPage and mViewModel are written only through the abstract setters; the getters just return
   * them and may yield null.
   */
  @Bindable
  protected ExternalDialogActivity mPage;

  @Bindable
  protected ExternalDialogViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots that the subclass tracks.
   */
  public FragmentExternalDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOpen, ImageView ivClose, TextView tvGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpen = btnOpen;
    this.ivClose = ivClose;
    this.tvGuide = tvGuide;
  }

  public abstract void setPage(@Nullable ExternalDialogActivity page);

  @Nullable
  public ExternalDialogActivity getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable ExternalDialogViewModel viewModel);

  @Nullable
  public ExternalDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentExternalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The short overloads delegate with DataBindingUtil's default component, and the overloads
    // that take a component are marked deprecated.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExternalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag give a detached view hierarchy.
    return (FragmentExternalDialogBinding)ViewDataBinding.inflateInternal(inflater, 2131558631, null, false, component);
  }

  @NonNull
  public static FragmentExternalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExternalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentExternalDialogBinding)ViewDataBinding.inflateInternal(inflater, 2131558631, root, attachToRoot, component);
  }

  /**
   * bind wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static FragmentExternalDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExternalDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentExternalDialogBinding)bind(component, view, 2131558631);
  }
}
