// Stand-in for the payment SDK's result statuses (short name c_2): code c() and memo b(), a(code) looks one up.
package com.alipay.sdk.m.l;

public enum c_2 {
    CANCELED(6001, "canceled by the user");

    private final int code;
    private final String memo;

    c_2(int code, String memo) {
        this.code = code;
        this.memo = memo;
    }

    public int c() {
        return code;
    }

    public String b() {
        return memo;
    }

    /** The status with that code, null for an unknown one. */
    public static c_2 a(int code) {
        for (c_2 s : values()) {
            if (s.code == code) return s;
        }
        return null;
    }
}
