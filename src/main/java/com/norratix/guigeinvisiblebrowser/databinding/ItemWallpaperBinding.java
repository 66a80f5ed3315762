/*
 * Declares the binding for the item_wallpaper layout, holding one bindable Wallpaper in mViewModel
 * whose setter a concrete subclass supplies. Each inflate and bind path ends in a deprecated
 * overload that takes a component. Those overloads hand R.layout.item_wallpaper to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The plain overloads only add
 * DataBindingUtil.getDefaultComponent() and forward.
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
 * Binding for item_wallpaper: no views with ids (the name of the wallpaper is bound); variables viewModel.
 */
public abstract class ItemWallpaperBinding extends ViewDataBinding {
  @Bindable
  protected com.norratix.guigeinvisiblebrowser.data.bean.Wallpaper mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass will register;
   * ItemWallpaperBindingImpl passes 0 because it watches none.
   */
  protected ItemWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.data.bean.Wallpaper viewModel);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.data.bean.Wallpaper getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWallpaperBinding>inflateInternal(inflater, R.layout.item_wallpaper, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot false, so the row is inflated without layout params from
    // a parent and the caller must add it.
    return ViewDataBinding.<ItemWallpaperBinding>inflateInternal(inflater, R.layout.item_wallpaper, null, false, component);
  }

  public static ItemWallpaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWallpaperBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build for view; the cast assumes
    // the view came from item_wallpaper.
    return (ItemWallpaperBinding)bind(component, view, R.layout.item_wallpaper);
  }
}
