/*
 * Typed view holder for the open-web layout. It exposes four views (a container, an image, the
 * search EditText and the WebView) and two bindable slots, a page fragment and a view model. The
 * setters are abstract, so a subclass decides how setting either one schedules a rebind; the
 * getters only return what was stored, which is null before any set. Every static factory funnels
 * into inflateInternal or bind with one shared numeric layout id, and the short forms add
 * DataBindingUtil's default component.
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.open_web.OpenWebFragment;
import com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.open_web.OpenWebViewModel;

abstract public class FragmentOpenWebBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAll;

  @NonNull
  public final ImageView ivTestTop;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final WebView webview;

  /**
   * The subclass reads this when a click happens, so a tap before setPage reaches no fragment.
   */
  @Bindable
  protected OpenWebFragment mPage;

  /**
   * Source of the observed search, window-count and window-status data; it stays null until
   * setViewModel runs.
   */
  @Bindable
  protected OpenWebViewModel mViewModel;

  public FragmentOpenWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAll, ImageView ivTestTop, EditText searchEditText, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAll = flAll;
    this.ivTestTop = ivTestTop;
    this.searchEditText = searchEditText;
    // The four views are fixed at construction; only the two bindable slots change later.
    this.webview = webview;
  }

  public abstract void setPage(@Nullable OpenWebFragment page);

  @Nullable
  public OpenWebFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable OpenWebViewModel viewModel);

  @Nullable
  public OpenWebViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOpenWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form so the layout id lives in one place per path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOpenWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentOpenWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOpenWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All three factory paths use this same id; changing the layout means changing each of them
    // together.
    return ViewDataBinding.<FragmentOpenWebBinding>inflateInternal(inflater, 2131558644, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentOpenWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOpenWebBinding>inflateInternal(inflater, 2131558644, null, false, component);
  }

  @Deprecated
  public static FragmentOpenWebBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOpenWebBinding)bind(component, view, 2131558644);
  }
}
