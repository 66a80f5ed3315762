/*
 * Runs setGone and setRadius on a bare View: setGone switches the view between GONE and VISIBLE,
 * and setRadius turns on outline clipping.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Outline;
import android.view.View;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The binding adapters that the layouts' "gone" and "radius" attributes call. */
@RunWith(RobolectricTestRunner.class)
public class ViewBindingAdaptersTest {
  @Test
  public void goneHidesAndShowsAndRadiusClipsToARoundedOutline() {
    View view = new View(RuntimeEnvironment.getApplication());
    ViewBindingAdapters.setGone(view, true);
    assertEquals(View.GONE, view.getVisibility());
    ViewBindingAdapters.setGone(view, false);
    assertEquals(View.VISIBLE, view.getVisibility());

    ViewBindingAdapters.setRadius(view, 8f);
    assertTrue(view.getClipToOutline());
    // Laying the view out at 100 by 40 gives the outline provider bounds to build the rounded
    // outline from. The test checks only that the resulting radius is positive.
    view.layout(0, 0, 100, 40);
    Outline outline = new Outline();
    view.getOutlineProvider().getOutline(view, outline);
    assertTrue(outline.getRadius() > 0f);
  }
}
