/*
 * Gives typed access to seven views of fragment_search and holds a SearchFragment as page and a
 * SearchViewModel as viewModel. The concrete subclass built by inflate or bind keeps etSearch in
 * step with the view model in both directions and routes clicks to the page. Here the setters are
 * abstract, and the getters read the stored fields.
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
 * Binding for fragment_search: adContainer, etSearch, flSearch, llHistory, rvHistory, rvSearch, tvResultEmpty; variables page, viewModel.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  /**
   * While viewModel and its searchStr are non-null, the subclass copies text typed here into
   * searchStr and writes searchStr back into this view.
   */
  @NonNull
  public final android.widget.EditText etSearch;

  @NonNull
  public final android.widget.FrameLayout flSearch;

  @NonNull
  public final android.widget.LinearLayout llHistory;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvHistory;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSearch;

  @NonNull
  public final android.widget.TextView tvResultEmpty;

  /**
   * The subclass sends clicks to this page; while it is null, clicks on the bound views do
   * nothing.
   */
  @Bindable
  protected com.norratix.guigeinvisiblebrowser.module.book.SearchFragment mPage;

  @Bindable
  protected com.norratix.guigeinvisiblebrowser.module.book.SearchViewModel mViewModel;

  /**
   * Seven views are passed positionally in the same order as the fields; the subclass casts
   * bindings[1] through bindings[7] into these slots.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer,
      android.widget.EditText etSearch,
      android.widget.FrameLayout flSearch,
      android.widget.LinearLayout llHistory,
      androidx.recyclerview.widget.RecyclerView rvHistory,
      androidx.recyclerview.widget.RecyclerView rvSearch,
      android.widget.TextView tvResultEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.etSearch = etSearch;
    this.flSearch = flSearch;
    this.llHistory = llHistory;
    this.rvHistory = rvHistory;
    this.rvSearch = rvSearch;
    this.tvResultEmpty = tvResultEmpty;
  }

  public abstract void setPage(@Nullable com.norratix.guigeinvisiblebrowser.module.book.SearchFragment page);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.module.book.SearchFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.module.book.SearchViewModel viewModel);

  @Nullable
  public com.norratix.guigeinvisiblebrowser.module.book.SearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; root supplies layout params and becomes the parent only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller adds the root view itself.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
