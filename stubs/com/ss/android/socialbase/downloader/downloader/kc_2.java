// Stand-in for the ad SDK downloader's reserve-Wi-Fi pause callback interface (short name kc_2).
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.l.qp;

public interface kc_2 {
    /** A download waiting for Wi-Fi was paused: its request, the status and the source. */
    void b(qp downloadRequest, int status, int source);
}
