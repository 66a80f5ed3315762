/*
 * Declares the typed view holder for a layout that holds one RecyclerView, with a
 * NovelListViewModel slot that a subclass fills in. Every static factory ends in ViewDataBinding's
 * inflateInternal or bind with the same numeric layout id. The short forms add DataBindingUtil's
 * default component, and the concrete object is built by the subclass registered for that layout.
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
import androidx.recyclerview.widget.RecyclerView;

import com.norratix.guigeinvisiblebrowser.module.book.NovelListViewModel;

abstract public class FragmentNovelListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvNovel;

  /**
   * Protected so the subclass's setViewModel can store it; getViewModel only reads it back and
   * gives null until a model is set.
   */
  @Bindable
  protected NovelListViewModel mViewModel;

  public FragmentNovelListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvNovel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvNovel = rvNovel;
  }

  public abstract void setViewModel(@Nullable NovelListViewModel viewModel);

  @Nullable
  public NovelListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNovelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with root null nothing is
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNovelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNovelListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNovelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This layout id must stay equal to the one in the other inflate form and in bind, or the
    // factories would produce bindings for different layouts.
    return ViewDataBinding.<FragmentNovelListBinding>inflateInternal(inflater, 2131558643, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentNovelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNovelListBinding>inflateInternal(inflater, 2131558643, null, false, component);
  }

  @Deprecated
  public static FragmentNovelListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNovelListBinding)bind(component, view, 2131558643);
  }
}
