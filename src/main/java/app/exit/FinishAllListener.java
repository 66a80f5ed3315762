/*
 * Click handler that clears TeenagerModeManager.locked and then finishes every activity held by
 * ActivityRouter, popping the stack until it is empty.
 */
package app.exit;

import android.view.View;

import com.welsalia.base.util.ActivityRouter;
import com.welsalia.teenager.TeenagerModeManager;
import com.welsalia.teenager.module.locked.AhzyTeenagerLockedActivity;

public final class FinishAllListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int defaultValue = AhzyTeenagerLockedActivity.DEFAULT_ZERO;
        TeenagerModeManager.INSTANCE.getClass();
        TeenagerModeManager.locked = false;
        // Close every activity still on the stack
        while (!ActivityRouter.activities.isEmpty()) {
            // pop removes the top entry as it returns it, so the loop ends once every tracked
            // activity has been finished.
            ActivityRouter.activities.pop().getActivity().finish();
        }
    }
}
