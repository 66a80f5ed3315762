// Stand-in (outside library not served): data-binding glue of that module for this app.
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.legado.app.R;

/** View binding of the reader's dialog_tip_config layout. */
public final class DialogTipConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogTipConfigBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tip_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipConfigBinding bind(@NonNull View rootView) {
    // A null view is cast and kept as the root here, whereas generated view binding throws
    // NullPointerException for a null rootView.
    return new DialogTipConfigBinding((LinearLayout) rootView);
  }
}
