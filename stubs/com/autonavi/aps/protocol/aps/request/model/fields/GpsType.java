package com.autonavi.aps.protocol.aps.request.model.fields;

/** Stand-in for the APS request's GPS type field. */
public enum GpsType {
    None, Gps
}
