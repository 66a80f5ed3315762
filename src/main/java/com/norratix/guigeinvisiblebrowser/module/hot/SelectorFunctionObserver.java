/*
 * Lets an androidx Observer pass each observed value, with the stored Function1, to one of two
 * static handlers chosen by the kind fixed at construction. Kind 0 goes to
 * HotSearchFragment.observeWith, and any other kind goes to HandleFileActivity.v.
 */
package com.norratix.guigeinvisiblebrowser.module.hot;

import androidx.lifecycle.Observer;

import io.legado.app.ui.file.HandleFileActivity;

import kotlin.jvm.functions.Function1;

public final class SelectorFunctionObserver implements Observer {
    public final int kind;
    public final Function1 function;

    public SelectorFunctionObserver(Function1 function1, int n) {
        this.kind = n;
        this.function = function1;
    }

    // Forwards the observed value to the handler selected by kind
    @Override
    public final void onChanged(Object object) {
        Function1 function1 = this.function;
        switch (this.kind) {
            case 0:
                HotSearchFragment.observeWith(object, function1);
                return;
            default:
                HandleFileActivity.v(object, function1);
                return;
        }
    }
}
