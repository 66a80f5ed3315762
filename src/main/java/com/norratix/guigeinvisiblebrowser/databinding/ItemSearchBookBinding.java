/*
 * Gives typed access to the item_search_book layout and its one bindable value, a NovelWrap kept
 * in mItem. The inflate methods create the views from R.layout.item_search_book and return their
 * binding, while the bind methods wrap views already inflated from that layout. The concrete
 * subclass implements setItem, which stores the NovelWrap and schedules the row to show it.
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
 * Binding for item_search_book: no views with ids; variables item.
 */
public abstract class ItemSearchBookBinding extends ViewDataBinding {
  /**
   * Set through the subclass's setItem and read back by getItem; null until an item is set.
   */
  @Bindable
  protected com.norratix.guigeinvisiblebrowser.data.bean.NovelWrap mItem;

  protected ItemSearchBookBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * A null item is allowed; the row's text views are then blanked on the next pass.
   */
  public abstract void setItem(@Nullable com.norratix.guigeinvisiblebrowser.data.bean.NovelWrap item);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.data.bean.NovelWrap getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSearchBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the item_search_book layout id; the three-argument
    // form supplies DataBindingUtil's default component.
    return ViewDataBinding.<ItemSearchBookBinding>inflateInternal(inflater, R.layout.item_search_book, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchBookBinding>inflateInternal(inflater, R.layout.item_search_book, null, false, component);
  }

  public static ItemSearchBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view; the result is
    // cast to this type.
    return (ItemSearchBookBinding)bind(component, view, R.layout.item_search_book);
  }
}
