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

/** View binding of the reader's dialog_read_aloud layout. */
public final class DialogReadAloudBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogReadAloudBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadAloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadAloudBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_read_aloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadAloudBinding bind(@NonNull View rootView) {
    // A null view is cast and kept as the root here, whereas generated view binding throws
    // NullPointerException for a null rootView.
    return new DialogReadAloudBinding((LinearLayout) rootView);
  }
}
