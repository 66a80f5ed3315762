/*
 * Turns one raw satellite measurement (a type from 1 to 7, a carrier frequency, a code type, a
 * satellite number and a received time in nanoseconds) into a prefixed satellite id, a time of
 * week or of day, a two-character signal code and a carrier frequency. The constructor does all
 * the work in one pass. A switch on the type picks the id prefix, the time base and the carrier
 * table. A final step then stores the raw carrier whenever it is not near zero. floorMod gives the
 * time fields remainders that are never negative for the positive divisors used here.
 */
package gnss;

import text.ByteStringUtils;

import java.util.concurrent.TimeUnit;

public final class GnssTime {
  public static final long DAY_NANOS;
  /**
   * Per-slot values for satellite numbers 1 to 24, read as SV_OFFSETS[svid - 1]; numbers above 24
   * skip the lookup.
   */
  public static final int[] SV_OFFSETS;
  public static final long WEEK_NANOS;
  /**
   * Starts as the four-letter string "null", not a null reference; the constructor reads it as the
   * fallback code before writing it back.
   */
  public String stateCode = "null";
  /**
   * Stays 0 only when the carrier is within 1 MHz of zero and svid is not positive or the type is
   * unknown.
   */
  public float frequency = 0.0F;
  /**
   * Left null when svid is not positive or the type is outside 1 to 7.
   */
  public String svId = null;
  public long timeNanos = 0L;
  
  static {
    WEEK_NANOS = TimeUnit.DAYS.toNanos(7L);
    DAY_NANOS = TimeUnit.DAYS.toNanos(1L);
    SV_OFFSETS = new int[] { 
        1, -4, 5, 6, 1, -4, 5, 6, -2, -7, 
        0, -1, -2, -7, 0, -1, 4, -3, 3, 2, 
        4, -3, 3, 2 };
  }
  
  public GnssTime(int constellationType, float carrierFrequency, String codeType, int svid, long receivedNanos) {
    // A non-positive satellite number skips all decoding, leaving svId null, timeNanos 0 and
    // stateCode "null"; only the final carrier step still runs.
    if (svid > 0) {
      String code;
      long weekNanos = WEEK_NANOS;
      switch (constellationType) {
        case 1:
          svId = ByteStringUtils.concat("G", svid);
          timeNanos = floorMod(receivedNanos, weekNanos);
          // Every carrier match allows 1 MHz either side, and the same tolerance around zero later
          // decides whether a default frequency is used.
          if (Math.abs(carrierFrequency - 1.57542E9F) < 1.0E6F)
            code = "1C"; 
          else if (Math.abs(carrierFrequency - 1.17645E9F) < 1.0E6F) {
            // A null or any other code type falls through to "5I".
            if ("Q".equals(codeType)) {
              code = "5Q";
            } else {
              code = "5I";
            } 
          } else {
            // When no band matches, the current stateCode is kept, unless the carrier is within 1
            // MHz of zero; then a default frequency and code are set, and the final step leaves
            // that default alone because it only writes carriers away from zero.
            code = stateCode;
            if (Math.abs(carrierFrequency - 0.0F) < 1.0E6F) {
              frequency = 1.57542E9F;
              code = "1C";
            } 
          } 
          break;
        case 2:
          // Numbers from 120 up are shifted down by 100, so 131 becomes S31; lower numbers are
          // kept as given.
          if (svid >= 120)
            svid -= 100; 
          svId = ByteStringUtils.concat("S", svid);
          timeNanos = floorMod(receivedNanos, weekNanos);
          if (Math.abs(carrierFrequency - 1.57542E9F) < 1.0E6F) {
            code = "1C";
          } else {
            code = stateCode;
            if (Math.abs(carrierFrequency - 0.0F) < 1.0E6F) {
              frequency = 1.57542E9F;
              code = "1C";
            } 
          } 
          break;
        case 3:
          svId = ByteStringUtils.concat("R", svid);
          // Reduces to the day rather than the week, then adds a fixed 10782 s, so the result can
          // run past one day.
          long dayOffset = floorMod(receivedNanos, DAY_NANOS);
          this.timeNanos = dayOffset + TimeUnit.SECONDS.toNanos(10782L);
          int frequencyMhz = (int)(carrierFrequency / 1.0E6);
          // Truncated to whole megahertz, and the range 1598 to 1605 is inclusive, so a carrier of
          // 1.6025e9 gives 1602 and matches.
          if (1598 <= frequencyMhz && frequencyMhz <= 1605) {
            // channel frequency derived from the satellite's slot
            float channelFrequency = 0.0F;
            if (svid <= 24)
              channelFrequency = SV_OFFSETS[svid - 1] * 562500.0F + 1.602E9F; 
            frequency = channelFrequency;
            code = "1C";
          } else {
            code = stateCode;
            if (Math.abs(carrierFrequency - 0.0F) < 1.0E6F) {
              frequency = 1.57542E9F;
              code = "1C";
            } 
          } 
          break;
        case 4:
          // From 193 up, 192 is subtracted, so 193 becomes J1.
          if (svid >= 193)
            svid -= 192; 
          svId = ByteStringUtils.concat("J", svid);
          timeNanos = floorMod(receivedNanos, weekNanos);
          if (Math.abs(carrierFrequency - 1.57542E9F) < 1.0E6F)
            code = "1C"; 
          else if (Math.abs(carrierFrequency - 1.17645E9F) < 1.0E6F) {
            if ("Q".equals(codeType)) {
              code = "5Q";
            } else {
              code = "5I";
            } 
          } else {
            code = stateCode;
            if (Math.abs(carrierFrequency - 0.0F) < 1.0E6F) {
              frequency = 1.57542E9F;
              code = "1C";
            } 
          } 
          break;
        case 5:
          svId = ByteStringUtils.concat("C", svid);
          long weekOffset = floorMod(receivedNanos, weekNanos);
          long secondsOffset = TimeUnit.SECONDS.toNanos(14L);
          // The 14 s are subtracted after the week reduction, so the result is not wrapped back
          // into the week.
          timeNanos = weekOffset - secondsOffset;
          if (Math.abs(carrierFrequency - 1.57542E9F) < 1.0E6F) {
            code = "1D";
          } else if (Math.abs(carrierFrequency - 1.561098E9F) < 1.0E6F) {
            code = "2I";
          } else if (Math.abs(carrierFrequency - 1.17645E9F) < 1.0E6F) {
            code = "5D";
          } else {
            code = stateCode;
            if (Math.abs(carrierFrequency - 0.0F) < 1.0E6F) {
              frequency = 1.561098E9F;
              code = "2I";
            } 
          } 
          break;
        case 6:
          svId = ByteStringUtils.concat("E", svid);
          timeNanos = floorMod(receivedNanos, weekNanos);
          if (Math.abs(carrierFrequency - 1.57542E9F) < 1.0E6F) {
            // Only the code type "A" selects "1A"; anything else, null included, gives "1C".
            if ("A".equals(codeType)) {
              code = "1A";
            } else {
              code = "1C";
            } 
          } else if (Math.abs(carrierFrequency - 1.20714E9F) < 1.0E6F) {
            code = "7X";
          } else if (Math.abs(carrierFrequency - 1.17645E9F) < 1.0E6F) {
            if ("Q".equals(codeType)) {
              code = "5Q";
            } else {
              code = "5I";
            } 
          } else {
            code = stateCode;
            if (Math.abs(carrierFrequency - 0.0F) < 1.0E6F) {
              frequency = 1.57542E9F;
              code = "1C";
            } 
          } 
          break;
        case 7:
          svId = ByteStringUtils.concat("I", svid);
          this.timeNanos = floorMod(receivedNanos, weekNanos);
          if (Math.abs(carrierFrequency - 1.17645E9F) < 1.0E6F) {
            code = "5C";
          } else {
            code = stateCode;
            if (Math.abs(carrierFrequency - 0.0F) < 1.0E6F) {
              frequency = 1.17645E9F;
              code = "5C";
            } 
          } 
          break;
        default:
          // Unknown types keep the existing code and set neither svId nor timeNanos.
          code = stateCode;
          break;
      } 
      stateCode = code;
    } 
    // Runs for every svid: a carrier 1 MHz or more away from zero is stored unchanged as
    // frequency.
    if (Math.abs(carrierFrequency - 0.0F) >= 1.0E6F)
      frequency = carrierFrequency; 
  }
  
  // floor modulo: the result takes the sign of the divisor
  public static long floorMod(long dividend, long divisor) {
    // Java division truncates toward zero, so when the signs differ and the division is inexact
    // the quotient is lowered by one. For floorMod(-3, 7) the quotient 0 becomes -1, giving -3 + 7
    // = 4. A zero divisor throws ArithmeticException.
    long quotient = dividend / divisor;
    if ((dividend ^ divisor) < 0L && quotient * divisor != dividend)
      quotient--; 
    return dividend - quotient * divisor;
  }
}
