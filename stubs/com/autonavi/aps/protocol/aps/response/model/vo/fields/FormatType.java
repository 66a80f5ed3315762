// Stand-in for the network-location protocol library's FormatType enum (not served), written from this app's callers.
package com.autonavi.aps.protocol.aps.response.model.vo.fields;

/** Body format of a response; fromString gives null for an unknown or missing name. */
public enum FormatType {
    BIN,
    XML,
    JSON;

    public static FormatType fromString(String name) {
        if (name == null) {
            return null;
        }
        for (FormatType type : values()) {
            if (type.name().equalsIgnoreCase(name.trim())) {
                return type;
            }
        }
        return null;
    }
}
