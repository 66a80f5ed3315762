/*
 * Listener that receives a search result with its list and a boolean flag, and shows a demo
 * configuration response on an activity.
 */
package app.callback;

import android.app.Activity;

import com.welsalia.common.SearchResult;
import com.welsalia.common.data.bean.SearchDemoConfigResp;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SearchConfigListener {
    void onSearchResult(@NotNull SearchResult result, @NotNull List list, boolean extraFlag);

    void showConfig(@NotNull Activity activity, @NotNull SearchDemoConfigResp config);
}
