/*
 * Binds the item_history layout to a QueryHistory view model and a click listener. The two
 * @Bindable fields hold what the subclass's setters store, and the getters read them back. The
 * static factories inflate item_history or wrap an existing view, and then a caller supplies the
 * view model and listener.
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
import com.norratix.guigeinvisiblebrowser.data.bean.QueryHistory;

public abstract class ItemHistoryBinding extends ViewDataBinding {
  /**
   * Stored by setOnItemClickListener and returned by the getter, and it stays null until set.
   */
  @Bindable
  protected View.OnClickListener mOnItemClickListener;

  /**
   * The history entry for this row, which may be null when no entry has been set yet.
   */
  @Bindable
  protected QueryHistory mViewModel;

  public ItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnItemClickListener(@Nullable View.OnClickListener onItemClickListener);

  @Nullable
  public View.OnClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  public abstract void setViewModel(@Nullable QueryHistory viewModel);

  @Nullable
  public QueryHistory getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches getRoot() to a container.
    return (ItemHistoryBinding)inflateInternal(inflater, R.layout.item_history, null, false, component);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form is the one to use for list rows, because it gives the parent for
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemHistoryBinding)inflateInternal(inflater, R.layout.item_history, root, attachToRoot, component);
  }

  public static ItemHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from item_history or the cast fails.
    return (ItemHistoryBinding)bind(component, view, R.layout.item_history);
  }
}
