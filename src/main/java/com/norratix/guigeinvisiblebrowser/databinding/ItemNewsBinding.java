/*
 * Typed binding for the item_news layout. It holds one NewsList value, mBean, which setBean fills
 * and getBean returns. The inflate overloads without a component forward DataBindingUtil's default
 * component. The overloads with a component pass R.layout.item_news to
 * ViewDataBinding.inflateInternal, and bind casts the binding made for an existing view.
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
 * Binding for item_news: no views with ids; variables bean.
 */
public abstract class ItemNewsBinding extends ViewDataBinding {
  /**
   * Bindable, so notifyPropertyChanged under the bean id reaches property listeners; null until
   * setBean is called.
   */
  @Bindable
  protected com.norratix.guigeinvisiblebrowser.data.net.reponse.NewsList mBean;

  /**
   * The implementation passes zero, as it watches no observable fields.
   */
  protected ItemNewsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBean(@Nullable com.norratix.guigeinvisiblebrowser.data.net.reponse.NewsList bean);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.data.net.reponse.NewsList getBean() {
    return mBean;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewsBinding>inflateInternal(inflater, R.layout.item_news, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a root view that is not attached anywhere.
    return ViewDataBinding.<ItemNewsBinding>inflateInternal(inflater, R.layout.item_news, null, false, component);
  }

  public static ItemNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id here decides the binding type, so view should be the root of an item_news
    // inflation.
    return (ItemNewsBinding)bind(component, view, R.layout.item_news);
  }
}
