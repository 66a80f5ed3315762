package app.compat;

import android.os.Build;
import android.telephony.CellIdentityNr;

/** NR cell identity reads that need API 29. */
public final class NrCompat {
    private NrCompat() {
    }

    /** The 5G tracking area code, Integer.MAX_VALUE when unknown or before API 29. */
    public static int getTacApi29Adapte(CellIdentityNr identity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || identity == null) return Integer.MAX_VALUE;
        return identity.getTac();
    }
}
