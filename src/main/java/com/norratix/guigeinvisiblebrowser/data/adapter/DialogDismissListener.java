/*
 * Click listener that cancels the dialog it was given, when that dialog is not null, and then
 * passes the clicked view to ThinkingDataAutoTrackHelper.trackViewOnClick so the click is
 * recorded.
 */
package com.norratix.guigeinvisiblebrowser.data.adapter;

import android.app.Dialog;
import android.view.View;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

public final class DialogDismissListener implements View.OnClickListener {
    /**
     * Chooses a branch in onClick; case 0 and every other value run the same cancel-then-track
     * steps.
     */
    public final int variant;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int i) {
        this.variant = i;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                Dialog dialog = this.dialog;
                if (dialog != null) {
                    dialog.cancel();
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                Dialog dialog2 = this.dialog;
                if (dialog2 != null) {
                    dialog2.cancel();
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
