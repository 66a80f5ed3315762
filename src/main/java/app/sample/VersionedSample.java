/*
 * Abstract base over f_2, built with 0, whose version starts as Version.UNKNOWN.
 */
package app.sample;

import cn.thinkingdata.analytics.utils.f_2;

import com.autonavi.aps.protocol.aps.common.enums.Version;

public abstract class VersionedSample extends f_2 {
    public Version version = Version.UNKNOWN;

    public VersionedSample() {
        super(0);
    }
}
