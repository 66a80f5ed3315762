/*
 * Binds the fragment_audio layout: it exposes the RecyclerView and the empty-state TextView, and
 * holds two variables, an AudioFragment and an AudioViewModel. The view fields are final and set
 * once by the constructor. The variable fields are protected and written only through the abstract
 * setters that the concrete class supplies; the getters return them unchanged, or null until set.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to their
 * twins, which inflate or bind R.layout.fragment_audio through ViewDataBinding.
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
 * Binding for fragment_audio: rvAudio, tvEmpty; variables onClickListener, viewModel.
 */
public abstract class FragmentAudioBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAudio;

  @NonNull
  public final android.widget.TextView tvEmpty;

  /**
   * Typed as AudioFragment, so only an instance of that fragment class can be stored as the
   * listener.
   */
  @Bindable
  protected com.valtevio.chatrecordbackupassistant.ui.fragment.AudioFragment mOnClickListener;

  @Bindable
  protected com.valtevio.chatrecordbackupassistant.viewmodel.AudioViewModel mViewModel;

  /**
   * The views arrive already found and cast by the concrete subclass, in the order rvAudio, then
   * tvEmpty.
   */
  protected FragmentAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvAudio,
      android.widget.TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAudio = rvAudio;
    this.tvEmpty = tvEmpty;
  }

  public abstract void setOnClickListener(@Nullable com.valtevio.chatrecordbackupassistant.ui.fragment.AudioFragment onClickListener);

  @Nullable
  public com.valtevio.chatrecordbackupassistant.ui.fragment.AudioFragment getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable com.valtevio.chatrecordbackupassistant.viewmodel.AudioViewModel viewModel);

  @Nullable
  public com.valtevio.chatrecordbackupassistant.viewmodel.AudioViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated tree; with
    // true, the tree is also added to root.
    return ViewDataBinding.<FragmentAudioBinding>inflateInternal(inflater, R.layout.fragment_audio, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the tree is inflated unattached and gets no parent layout
    // parameters.
    return ViewDataBinding.<FragmentAudioBinding>inflateInternal(inflater, R.layout.fragment_audio, null, false, component);
  }

  public static FragmentAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAudioBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAudioBinding)bind(component, view, R.layout.fragment_audio);
  }
}
