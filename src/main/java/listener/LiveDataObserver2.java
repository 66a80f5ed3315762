package listener;

import android.view.View;

/**
 * Long-press callback of a list row; returns true when it consumed the press.
 */
public interface LiveDataObserver2<T> {
    boolean onItemLongClick(View view, View clicked, T data, int index);
}
