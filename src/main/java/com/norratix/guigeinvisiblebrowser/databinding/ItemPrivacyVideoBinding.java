/*
 * Typed binding for the item_privacy_video layout. It holds one PrivacyVideo value, mViewModel,
 * which setViewModel fills and getViewModel returns. The inflate overloads without a component
 * forward DataBindingUtil's default component. The overloads with one pass
 * R.layout.item_privacy_video to ViewDataBinding.inflateInternal, and bind casts the binding made
 * for a view that already exists.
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
 * Binding for item_privacy_video: no views with ids; variables viewModel.
 */
public abstract class ItemPrivacyVideoBinding extends ViewDataBinding {
  /**
   * Bindable, so notifyPropertyChanged under the viewModel id reaches property listeners; null
   * until set.
   */
  @Bindable
  protected com.norratix.guigeinvisiblebrowser.data.bean.PrivacyVideo mViewModel;

  /**
   * The implementation passes 2 here, one slot for each watched ObservableBoolean of the video.
   */
  protected ItemPrivacyVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.data.bean.PrivacyVideo viewModel);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.data.bean.PrivacyVideo getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemPrivacyVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrivacyVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPrivacyVideoBinding>inflateInternal(inflater, R.layout.item_privacy_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPrivacyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrivacyVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false give a detached root view.
    return ViewDataBinding.<ItemPrivacyVideoBinding>inflateInternal(inflater, R.layout.item_privacy_video, null, false, component);
  }

  public static ItemPrivacyVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPrivacyVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding type, so view should be the root of an item_privacy_video
    // inflation.
    return (ItemPrivacyVideoBinding)bind(component, view, R.layout.item_privacy_video);
  }
}
