/*
 * Routes each value delivered to this androidx Observer to a static handler picked by the route
 * fixed at construction. Routes 0 to 3 pass the value and the target, cast to Function1, to
 * MainActivity, CityActivity, FileAssociationActivity or ChapterListFragment. Any other route
 * passes the target as a BaseVMFragment and the value as a PageState.
 */
package com.norratix.guigeinvisiblebrowser.module.main;

import androidx.lifecycle.Observer;

import com.welsalia.base.arch.BaseVMFragment;
import com.welsalia.base.arch.PageState;
import com.norratix.guigeinvisiblebrowser.module.weather.CityActivity;

import io.legado.app.ui.association.FileAssociationActivity;
import io.legado.app.ui.book.toc.ChapterListFragment;

import kotlin.jvm.functions.Function1;

public final class RouteFunctionObserver implements Observer {
    public final int route;
    public final Object target;

    public RouteFunctionObserver(Object object, int n) {
        this.route = n;
        this.target = object;
    }

    // Forwards the observed value to the handler selected by route
    @Override
    public final void onChanged(Object object) {
        Object captured = this.target;
        // The casts happen only here, so a target of the wrong type for its route throws
        // ClassCastException on the first delivery, not in the constructor.
        switch (this.route) {
            case 0:
                MainActivity.invokeObserver(object, (Function1) captured);
                return;
            case 1:
                CityActivity.invokeObserver(object, (Function1) captured);
                return;
            case 2:
                FileAssociationActivity.y(object, (Function1) captured);
                return;
            case 3:
                ChapterListFragment.g(object, (Function1) captured);
                return;
            default:
                BaseVMFragment.onPageStateChanged((BaseVMFragment) captured, (PageState) object);
                return;
        }
    }
}
