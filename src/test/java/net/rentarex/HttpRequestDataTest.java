package net.rentarex;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The URL a request goes to: its own, unless an override is set. */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestDataTest {

  @Test
  public void overrideUrlWinsOnlyWhenSet() {
    HttpRequestData r = new HttpRequestData();
    r.url = "http://localhost/a";
    assertEquals("http://localhost/a", r.getEffectiveUrl());
    r.overrideUrl = "";
    assertEquals("http://localhost/a", r.getEffectiveUrl());
    r.overrideUrl = "http://localhost/b";
    assertEquals("http://localhost/b", r.getEffectiveUrl());
  }
}
