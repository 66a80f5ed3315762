/*
 * Holds the ViewPager2 from the fragment_video layout and a slot for a VideoViewModel. Static
 * factories build the binding in one of two ways: by inflating R.layout.fragment_video, or by
 * attaching to a view tree that is already inflated. Subclasses decide what setViewModel does, and
 * getViewModel returns whatever was last stored.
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
 * Binding for fragment_video: viewPager; variables viewModel.
 */
public abstract class FragmentVideoBinding extends ViewDataBinding {
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * Null until setViewModel stores a value; the getter below only returns this field.
   */
  @Bindable
  protected com.norratix.guigeinvisiblebrowser.module.video.VideoViewModel mViewModel;

  protected FragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view field is final, so the constructor is the only place it can be assigned.
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.module.video.VideoViewModel viewModel);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.module.video.VideoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the process-wide default component from DataBindingUtil, which stays null unless one
    // was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root and attaches the result only when attachToRoot
    // is true.
    return ViewDataBinding.<FragmentVideoBinding>inflateInternal(inflater, R.layout.fragment_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<FragmentVideoBinding>inflateInternal(inflater, R.layout.fragment_video, null, false, component);
  }

  public static FragmentVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_video.
    return (FragmentVideoBinding)bind(component, view, R.layout.fragment_video);
  }
}
