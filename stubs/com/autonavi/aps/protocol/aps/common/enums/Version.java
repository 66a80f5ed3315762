// Stand-in for the network-location protocol library's Version enum (not served), written from this app's callers.
package com.autonavi.aps.protocol.aps.common.enums;

/** Versions of the network-location protocol; UNKNOWN until one is set. */
public enum Version {
    UNKNOWN,
    V56,
    V57
}
