/*
 * Abstract binding for the fragment_call_up_2 layout, with no view references and no variables,
 * plus static factories that create or attach a binding. Two inflate overloads call
 * inflateInternal with R.layout.fragment_call_up_2 directly and the other two delegate to them.
 * The bind overloads cast the result of ViewDataBinding.bind to this type.
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norratix.guigeinvisiblebrowser.R;

/**
 * Binding for fragment_call_up_2: no views with ids.
 */
public abstract class FragmentCallUp2Binding extends ViewDataBinding {
  protected FragmentCallUp2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The local field count tells the base class how many observable fields it may watch; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentCallUp2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the overload that takes a component, passing the default one from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCallUp2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCallUp2Binding>inflateInternal(inflater, R.layout.fragment_call_up_2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCallUp2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a view tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCallUp2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCallUp2Binding>inflateInternal(inflater, R.layout.fragment_call_up_2, null, false, component);
  }

  public static FragmentCallUp2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCallUp2Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which layout's binding to build for the given view.
    return (FragmentCallUp2Binding)bind(component, view, R.layout.fragment_call_up_2);
  }
}
