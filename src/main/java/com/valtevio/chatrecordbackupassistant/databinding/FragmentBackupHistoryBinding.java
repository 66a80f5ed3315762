/*
 * Binds the fragment_backup_history layout and exposes five views: a tip FrameLayout with its
 * ImageView, a TabLayout, a title TextView and a ViewPager2. It also holds a BackupHistoryFragment
 * and a BackupViewModel as variables. The view fields are final and set once in the constructor.
 * The two variables are protected fields written only through the concrete class's abstract
 * setters, and the getters return them as they are, or null until set. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to their twins, which inflate or
 * bind R.layout.fragment_backup_history through ViewDataBinding.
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
 * Binding for fragment_backup_history: flTip, ivTip, tlTab, tvTitle, vpBackup; variables onClickListener, viewModel.
 */
public abstract class FragmentBackupHistoryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flTip;

  @NonNull
  public final android.widget.ImageView ivTip;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tlTab;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 vpBackup;

  @Bindable
  protected com.valtevio.chatrecordbackupassistant.ui.fragment.BackupHistoryFragment mOnClickListener;

  @Bindable
  protected com.valtevio.chatrecordbackupassistant.viewmodel.BackupViewModel mViewModel;

  /**
   * Stores each already-found view once. Because the fields are final, a rebuilt view tree needs a
   * new binding rather than an update to this one.
   */
  protected FragmentBackupHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flTip,
      android.widget.ImageView ivTip,
      com.google.android.material.tabs.TabLayout tlTab,
      android.widget.TextView tvTitle,
      androidx.viewpager2.widget.ViewPager2 vpBackup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTip = flTip;
    this.ivTip = ivTip;
    this.tlTab = tlTab;
    this.tvTitle = tvTitle;
    this.vpBackup = vpBackup;
  }

  public abstract void setOnClickListener(@Nullable com.valtevio.chatrecordbackupassistant.ui.fragment.BackupHistoryFragment onClickListener);

  @Nullable
  public com.valtevio.chatrecordbackupassistant.ui.fragment.BackupHistoryFragment getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable com.valtevio.chatrecordbackupassistant.viewmodel.BackupViewModel viewModel);

  @Nullable
  public com.valtevio.chatrecordbackupassistant.viewmodel.BackupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBackupHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBackupHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root as a child; with false, root only
    // lends layout parameters.
    return ViewDataBinding.<FragmentBackupHistoryBinding>inflateInternal(inflater, R.layout.fragment_backup_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBackupHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBackupHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false mean the tree is built detached, and its top element gets no parent
    // layout parameters.
    return ViewDataBinding.<FragmentBackupHistoryBinding>inflateInternal(inflater, R.layout.fragment_backup_history, null, false, component);
  }

  public static FragmentBackupHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBackupHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of a tree inflated from fragment_backup_history, and the
    // result of bind is cast to this binding type.
    return (FragmentBackupHistoryBinding)bind(component, view, R.layout.fragment_backup_history);
  }
}
