/*
 * Typed binding for the item_novel layout. It carries one Novel value, mViewModel, which
 * setViewModel fills and getViewModel returns. The overloads without a component forward
 * DataBindingUtil's default component. The component overloads pass R.layout.item_novel to
 * ViewDataBinding.inflateInternal, and bind casts the binding created for a view that already
 * exists.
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
 * Binding for item_novel: no views with ids; variables viewModel.
 */
public abstract class ItemNovelBinding extends ViewDataBinding {
  /**
   * Bindable, so notifyPropertyChanged under the viewModel id reaches property listeners; null
   * until set.
   */
  @Bindable
  protected com.norratix.guigeinvisiblebrowser.data.bean.Novel mViewModel;

  /**
   * Zero is passed by the implementation, which watches no observable fields.
   */
  protected ItemNovelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.data.bean.Novel viewModel);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.data.bean.Novel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemNovelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNovelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNovelBinding>inflateInternal(inflater, R.layout.item_novel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNovelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNovelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false give a detached root view.
    return ViewDataBinding.<ItemNovelBinding>inflateInternal(inflater, R.layout.item_novel, null, false, component);
  }

  public static ItemNovelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNovelBinding bind(@NonNull View view, @Nullable Object component) {
    // The given layout id chooses the binding, so view should be the root of an item_novel
    // inflation.
    return (ItemNovelBinding)bind(component, view, R.layout.item_novel);
  }
}
