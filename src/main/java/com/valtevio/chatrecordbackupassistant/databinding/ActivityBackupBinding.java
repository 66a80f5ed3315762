/*
 * Typed access to the activity_backup layout: its tab row and pager fields, plus two bindable
 * variables, the BackupActivity as click handler and a BackupViewModel. The setters are abstract,
 * and the concrete object comes from the mapper, which builds an ActivityBackupBindingImpl once
 * the root tag matches. The inflate and bind overloads without a component pass the default
 * component and delegate to the deprecated overloads that take one.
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
 * Binding for activity_backup: tlTab, vpBackup; variables onClickListener, viewModel.
 */
public abstract class ActivityBackupBinding extends ViewDataBinding {
  /**
   * Set once in the constructor, and never null per its annotation.
   */
  @NonNull
  public final com.google.android.material.tabs.TabLayout tlTab;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 vpBackup;

  /**
   * The click handler variable is typed as the BackupActivity itself, so the layout can call that
   * activity's methods.
   */
  @Bindable
  protected com.valtevio.chatrecordbackupassistant.ui.activity.BackupActivity mOnClickListener;

  @Bindable
  protected com.valtevio.chatrecordbackupassistant.viewmodel.BackupViewModel mViewModel;

  /**
   * Subclasses pass in the views they found, and _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ActivityBackupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.tabs.TabLayout tlTab,
      androidx.viewpager2.widget.ViewPager2 vpBackup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tlTab = tlTab;
    this.vpBackup = vpBackup;
  }

  /**
   * The implementation stores the value in mOnClickListener, which the getter below returns, so
   * the getter gives null until this is called.
   */
  public abstract void setOnClickListener(@Nullable com.valtevio.chatrecordbackupassistant.ui.activity.BackupActivity onClickListener);

  @Nullable
  public com.valtevio.chatrecordbackupassistant.ui.activity.BackupActivity getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable com.valtevio.chatrecordbackupassistant.viewmodel.BackupViewModel viewModel);

  @Nullable
  public com.valtevio.chatrecordbackupassistant.viewmodel.BackupViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false the view comes back unattached but still uses root's layout
   * parameters.
   */
  @NonNull
  public static ActivityBackupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBackupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflation always uses R.layout.activity_backup, so the result can be cast to this type.
    return ViewDataBinding.<ActivityBackupBinding>inflateInternal(inflater, R.layout.activity_backup, root, attachToRoot, component);
  }

  /**
   * With no parent, LayoutInflater ignores the root element's layout_ attributes.
   */
  @NonNull
  public static ActivityBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBackupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityBackupBinding>inflateInternal(inflater, R.layout.activity_backup, null, false, component);
  }

  /**
   * The view must be the root of activity_backup with the tag layout/activity_backup_0, or the
   * mapper throws.
   */
  public static ActivityBackupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBackupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns an ActivityBackupBindingImpl for this layout id.
    return (ActivityBackupBinding)bind(component, view, R.layout.activity_backup);
  }
}
