/*
 * Abstract binding for item_hot_banner that exposes two containers with ids, adLayout and
 * nativeAdUnitContainer. It holds two bindable variables: a SearchText, and a LiveDataObserver
 * used as the row's click callback. The concrete binding implements both setters, each marking its
 * own dirty bit and requesting a rebind, and it performs the view updates. The static inflate and
 * bind methods return a binding for the item_hot_banner layout, and the ones without a component
 * delegate with DataBindingUtil's default component.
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
 * Binding for item_hot_banner: adLayout, nativeAdUnitContainer; variables viewModel, onItemClickListener.
 */
public abstract class ItemHotBannerBinding extends ViewDataBinding {
  /**
   * Found by id rather than by binding tag; the concrete binding writes nothing into it.
   */
  @NonNull
  public final android.widget.LinearLayout adLayout;

  @NonNull
  public final android.widget.FrameLayout nativeAdUnitContainer;

  @Bindable
  protected com.norratix.guigeinvisiblebrowser.data.bean.SearchText mViewModel;

  /**
   * Typed to SearchText so the concrete binding can pass the row's SearchText to onItemClick.
   */
  @Bindable
  protected listener.LiveDataObserver<com.norratix.guigeinvisiblebrowser.data.bean.SearchText> mOnItemClickListener;

  /**
   * Receives the two containers that the concrete subclass has already found in the inflated tree.
   */
  protected ItemHotBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout adLayout,
      android.widget.FrameLayout nativeAdUnitContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.nativeAdUnitContainer = nativeAdUnitContainer;
  }

  /**
   * Implementations store the listener and request a rebind so the row's click handler is rebuilt.
   */
  public abstract void setOnItemClickListener(@Nullable listener.LiveDataObserver<com.norratix.guigeinvisiblebrowser.data.bean.SearchText> onItemClickListener);

  /**
   * Implementations store the model and request a rebind; both the row text and the click payload
   * come from it.
   */
  public abstract void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.data.bean.SearchText viewModel);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.data.bean.SearchText getViewModel() {
    // Null until setViewModel is given a value.
    return mViewModel;
  }

  @NonNull
  public static ItemHotBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemHotBannerBinding>inflateInternal(inflater, R.layout.item_hot_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHotBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: the caller adds the returned root to a container.
    return ViewDataBinding.<ItemHotBannerBinding>inflateInternal(inflater, R.layout.item_hot_banner, null, false, component);
  }

  public static ItemHotBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_hot_banner layout.
    return (ItemHotBannerBinding)bind(component, view, R.layout.item_hot_banner);
  }
}
