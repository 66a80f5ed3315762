/*
 * Typed view holder for a layout holding a FrameLayout named adContainer and three RecyclerViews,
 * with a RecommendViewModel slot filled through an abstract setter. The constructor only stores
 * the views that a subclass hands in after locating them in the inflated tree. Factories without a
 * component add DataBindingUtil's default one and fall through to the deprecated forms. Those
 * forms call inflateInternal or bind with one shared numeric layout id.
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norratix.guigeinvisiblebrowser.module.book.RecommendViewModel;

abstract public class FragmentRecommendBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final RecyclerView rvRecommend1;

  @NonNull
  public final RecyclerView rvRecommend2;

  @NonNull
  public final RecyclerView rvRecommend3;

  /**
   * The field is null until a subclass's setViewModel runs; getViewModel returns it as it is.
   */
  @Bindable
  protected RecommendViewModel mViewModel;

  public FragmentRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, RecyclerView rvRecommend1, RecyclerView rvRecommend2,
      RecyclerView rvRecommend3) {
    // _localFieldCount tells the base class how many observed-field slots to reserve; a binding
    // that observes nothing, such as the novel-list one, passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.rvRecommend1 = rvRecommend1;
    this.rvRecommend2 = rvRecommend2;
    this.rvRecommend3 = rvRecommend3;
  }

  public abstract void setViewModel(@Nullable RecommendViewModel viewModel);

  @Nullable
  public RecommendViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, which holds the layout id for this path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRecommendBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecommendBinding>inflateInternal(inflater, 2131558648, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRecommendBinding>inflateInternal(inflater, 2131558648, null, false, component);
  }

  @Deprecated
  public static FragmentRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same layout id as both inflate paths; all three must change together.
    return (FragmentRecommendBinding)bind(component, view, 2131558648);
  }
}
