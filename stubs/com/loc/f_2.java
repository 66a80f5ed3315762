// Stand-in for the location SDK's network-location options (outside code, not served): the low-power flag and interval the client sets.
package com.loc;

import android.content.Context;

public class f_2 {
    private static volatile f_2 instance;

    /** Low-power mode. */
    public volatile boolean d_3;
    /** Request interval, in ms. */
    public volatile int c;

    public static f_2 a(Context context) {
        if (instance == null) {
            synchronized (f_2.class) {
                if (instance == null) {
                    instance = new f_2();
                }
            }
        }
        return instance;
    }
}
