/*
 * A Robolectric shadow replaces `Geocoder` for tests that install it through `@Config`.
 * `isPresent` reports that a geocoder exists, and every reverse lookup returns one address whose
 * sub-locality is the static `district` a test sets beforehand.
 */
package com.norratix.guigeinvisiblebrowser.module.weather;

import android.location.Address;
import android.location.Geocoder;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Test shadow: every Geocoder places any fix in the district a test names. */
@Implements(Geocoder.class)
public class DistrictGeocoder {
  static String district;

  @Implementation
  protected static boolean isPresent() {
    return true;
  }

  @Implementation
  protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
    Address address = new Address(Locale.CHINA);
    address.setSubLocality(district);
    return Collections.singletonList(address);
  }
}
