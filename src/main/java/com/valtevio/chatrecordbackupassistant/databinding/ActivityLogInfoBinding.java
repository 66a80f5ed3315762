/*
 * Plain view binding for activity_log_info without binding variables, holding the LinearLayout
 * root and its RecyclerView; the mapper has no entry for this layout, so bind builds the object
 * directly.
 */
package com.valtevio.chatrecordbackupassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtevio.chatrecordbackupassistant.R;

/**
 * View binding for activity_log_info: rvLogInfo.
 */
public final class ActivityLogInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLogInfo;

  /**
   * Private, so instances come only from bind, directly or through inflate.
   */
  private ActivityLogInfoBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvLogInfo) {
    this.rootView = rootView;
    this.rvLogInfo = rvLogInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false and then adding the view by hand makes root the inflated
    // view itself, because a true flag would return the parent.
    View root = inflater.inflate(R.layout.activity_log_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogInfoBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout for the cast to succeed.
    return new ActivityLogInfoBinding((LinearLayout) rootView, rootView.findViewById(R.id.rv_log_info));
  }
}
