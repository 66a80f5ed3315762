// Stand-in for the location SDK's client option (outside code, not served): only the API key a client may set in code.
package com.amap.api.location;

public class AMapLocationClientOption {
    /** The API key set in code; empty when the app declares it in its manifest instead. */
    public static String G = "";
}
