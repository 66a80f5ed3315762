package listener;

import android.view.View;

/**
 * Click callback of a list row: the row view, the view tapped in it, the row's item and its position.
 */
public interface LiveDataObserver<T> {
    void onItemClick(View view, View clicked, T data, int index);
}
