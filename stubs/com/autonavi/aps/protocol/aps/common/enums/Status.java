// Stand-in for the network-location protocol library's Status enum (not served), written from this app's callers.
package com.autonavi.aps.protocol.aps.common.enums;

/** Outcome of encoding a request or decoding a response. */
public enum Status {
    SUCCESS,
    REQ_ENC_ERROR,
    RES_DEC_ERROR
}
