// Stand-in for the ad SDK downloader's download request (short name qp).
package com.ss.android.socialbase.downloader.l;

public class qp {
}
