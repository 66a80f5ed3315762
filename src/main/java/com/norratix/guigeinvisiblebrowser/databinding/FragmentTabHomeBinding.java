/*
 * Declares the view handles for the tab home layout, namely a content FrameLayout, a
 * StableFragmentTabHost and two TextViews, with no bindable variables. The subclass hands the
 * views in through the protected constructor, and the static inflate and bind methods build the
 * binding for R.layout.fragment_tab_home, using DataBindingUtil's default component when none is
 * given.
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
 * Binding for fragment_tab_home: layContent, tabhost, tvTabText, tvVivo.
 */
public abstract class FragmentTabHomeBinding extends ViewDataBinding {
  /**
   * Located through the id lay_content, whose form differs from this field's name.
   */
  @NonNull
  public final android.widget.FrameLayout layContent;

  @NonNull
  public final com.welsalia.base.widget.tab.StableFragmentTabHost tabhost;

  @NonNull
  public final android.widget.TextView tvTabText;

  @NonNull
  public final android.widget.TextView tvVivo;

  protected FragmentTabHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout layContent,
      com.welsalia.base.widget.tab.StableFragmentTabHost tabhost,
      android.widget.TextView tvTabText,
      android.widget.TextView tvVivo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layContent = layContent;
    this.tabhost = tabhost;
    this.tvTabText = tvTabText;
    this.tvVivo = tvVivo;
  }

  @NonNull
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the tree to root at once; false leaves that to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabHomeBinding>inflateInternal(inflater, R.layout.fragment_tab_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Built with a null parent and not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabHomeBinding>inflateInternal(inflater, R.layout.fragment_tab_home, null, false, component);
  }

  public static FragmentTabHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result to this type.
    return (FragmentTabHomeBinding)bind(component, view, R.layout.fragment_tab_home);
  }
}
