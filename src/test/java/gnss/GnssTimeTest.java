/*
 * Builds GnssTime from type, frequency, code letter, satellite number and a nanosecond time, then
 * checks the derived id, signal code, time within the week and frequency.
 */
package gnss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** Raw measurement to satellite id, signal code, time of week and carrier frequency. */
public class GnssTimeTest {

  @Test
  public void gpsL5QuadratureSignalGetsIdCodeAndTimeOfWeek() {
    long week = GnssTime.WEEK_NANOS;
    // Three weeks plus 1234 ns reduces to 1234, and 1.17645 GHz gives band 5.
    GnssTime t = new GnssTime(1, 1.17645E9F, "Q", 7, 3 * week + 1234L);
    assertEquals("G7", t.svId);
    assertEquals("5Q", t.stateCode);
    assertEquals(1234L, t.timeNanos);
    assertEquals(1.17645E9F, t.frequency, 0f);
  }

  @Test
  public void sbasIdsAreShiftedAndAMissingFrequencyTakesTheL1Default() {
    // Satellite 120 becomes S20, and a frequency of 0 falls back to 1.57542 GHz, band 1.
    GnssTime t = new GnssTime(2, 0f, "C", 120, 5L);
    assertEquals("S20", t.svId);
    assertEquals("1C", t.stateCode);
    assertEquals(1.57542E9F, t.frequency, 0f);

    // Satellite 0 yields no id, and its stateCode is the string null.
    GnssTime none = new GnssTime(1, 1.57542E9F, "C", 0, 5L);
    assertNull(none.svId);
    assertEquals("null", none.stateCode);
  }

  @Test
  public void floorModKeepsTheSignOfTheDivisor() {
    // Plain % would give -7 and 7 here.
    assertEquals(3L, GnssTime.floorMod(-7L, 10L));
    assertEquals(-3L, GnssTime.floorMod(7L, -10L));
  }
}
