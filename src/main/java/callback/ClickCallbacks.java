package callback;

import android.view.View;

/** The click listener a binding gives to its views: it hands each click back to the binding with the id it was built with. */
public final class ClickCallbacks implements View.OnClickListener {

  public interface ClickHandler {
    void _internalCallbackOnClick(int sourceId, View view);
  }

  final ClickHandler mListener;
  final int mSourceId;

  public ClickCallbacks(ClickHandler listener, int sourceId) {
    mListener = listener;
    mSourceId = sourceId;
  }

  @Override
  public void onClick(View view) {
    mListener._internalCallbackOnClick(mSourceId, view);
  }
}
