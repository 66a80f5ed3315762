/*
 * Turns on teenager mode through TeenagerModeManager whenever the attached view is clicked,
 * ignoring which view it was.
 */
package ui.teen;

import android.view.View;

import com.welsalia.teenager.TeenagerModeManager;

public final class TeenagerClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        TeenagerModeManager.openTeenagerMode();
    }

}
