/*
 * Typed access to activity_lead: a ShapeButton, a title text view and a ViewPager, plus two
 * bindable variables, a LeadActivity as click handler and a LeadViewModel. Instances are produced
 * through inflate or bind, each routing through ViewDataBinding with R.layout.activity_lead, and
 * the mapper then builds ActivityLeadBindingImpl once the root tag "layout/activity_lead_0"
 * matches. The overloads without a component use DataBindingUtil's default component.
 */
package com.valtevio.chatrecordbackupassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valtevio.chatrecordbackupassistant.R;

/**
 * Binding for activity_lead: btNext, tvTitle, vpLead; variables onClickListener, viewModel.
 */
public abstract class ActivityLeadBinding extends ViewDataBinding {
  /**
   * The three view fields are final and filled only by the constructor, so they cannot be swapped
   * after binding.
   */
  @NonNull
  public final com.hjq.shape.view.ShapeButton btNext;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * This pager is the older androidx.viewpager ViewPager, not the ViewPager2 used in
   * activity_backup, so adapters written for one do not fit the other.
   */
  @NonNull
  public final androidx.viewpager.widget.ViewPager vpLead;

  /**
   * The click variable holds the LeadActivity itself, and the layout's handlers call into it.
   */
  @Bindable
  protected com.valtevio.chatrecordbackupassistant.ui.activity.LeadActivity mOnClickListener;

  @Bindable
  protected com.valtevio.chatrecordbackupassistant.viewmodel.LeadViewModel mViewModel;

  /**
   * The order of the view parameters is part of the contract with the implementing subclass.
   */
  protected ActivityLeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.hjq.shape.view.ShapeButton btNext,
      android.widget.TextView tvTitle,
      androidx.viewpager.widget.ViewPager vpLead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btNext = btNext;
    this.tvTitle = tvTitle;
    this.vpLead = vpLead;
  }

  /**
   * Abstract; the implementation records the value in mOnClickListener, so getOnClickListener
   * returns null before the first call.
   */
  public abstract void setOnClickListener(@Nullable com.valtevio.chatrecordbackupassistant.ui.activity.LeadActivity onClickListener);

  @Nullable
  public com.valtevio.chatrecordbackupassistant.ui.activity.LeadActivity getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Setting the view model lets layout expressions read from it; until it is set, getViewModel
   * returns null.
   */
  public abstract void setViewModel(@Nullable com.valtevio.chatrecordbackupassistant.viewmodel.LeadViewModel viewModel);

  @Nullable
  public com.valtevio.chatrecordbackupassistant.viewmodel.LeadViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default component, so callers do not need to supply one.
   */
  @NonNull
  public static ActivityLeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // R.layout.activity_lead is fixed here, which is what makes the generic call return this
    // binding type.
    return ViewDataBinding.<ActivityLeadBinding>inflateInternal(inflater, R.layout.activity_lead, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityLeadBinding>inflateInternal(inflater, R.layout.activity_lead, null, false, component);
  }

  /**
   * Used on a view already inflated from activity_lead, for example a content view set earlier.
   */
  public static ActivityLeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLeadBinding bind(@NonNull View view, @Nullable Object component) {
    // A view from another layout fails in the mapper's tag check before this cast runs.
    return (ActivityLeadBinding)bind(component, view, R.layout.activity_lead);
  }
}
