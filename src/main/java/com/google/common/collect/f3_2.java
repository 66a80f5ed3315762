package com.google.common.collect;

import org.json.JSONObject;

/**
 * The GNSS algorithm settings (GnssAlgoConfig), kept under the short name the engine calls.
 * Four cloud sections fill them: d("gnssrtk"), g("gnsssoft"), h("gnssdrift"), j("gnss3dma");
 * a key missing from a section keeps the current value. Some fields are also written at run
 * time (m, n, a_6).
 */
public final class f3_2 {
    // gnssrtk
    /** RTK on. */
    public static volatile boolean o;
    /** Skip the model/fence download. */
    public static volatile boolean b_4;
    /** RTK mode reported with each solution. */
    public static volatile int p = 4;
    /** Model load type (2 = load from file). */
    public static volatile int q;
    /** Model download URL prefix. */
    public static volatile String k = "";
    /** How long a location session's last fix keeps the model current, ms. */
    public static volatile long d = 600000L;
    /** Link-request report code. */
    public static volatile int r;
    /** Algorithm version suffix reported with the SDK version. */
    public static volatile String l = "";

    // gnsssoft
    /** Soft GNSS algorithm on. */
    public static volatile boolean s;
    /** Most pending algorithm requests kept. */
    public static volatile int A = 10;
    /** Epochs without / with a fix before the class decision. */
    public static volatile int f = 3;
    public static volatile int g = 3;
    /** Epochs of a source before it is counted. */
    public static volatile int i = 3;
    /** Longest epoch gap, ns. */
    public static volatile long e = 2000000000L;
    /** Reports per upload. */
    public static volatile int h = 10;

    // gnssdrift
    /** Largest fix gap, s; speed limits, km/h; fewest satellites for a speed check. */
    public static volatile int z = 5;
    public static volatile double t = 30.0;
    public static volatile double u = 30.0;
    public static volatile double v = 20.0;
    public static volatile double w = 10.0;
    public static volatile int x = 8;

    // gnss3dma
    /** 3DMA detector on (s3dmaEnable). */
    public static volatile boolean C;
    /** Satellite feedback: 0 off, 1 on, 2 on with every result. */
    public static volatile int D;
    /** Fence and model base URLs. */
    public static volatile String E = "";
    public static volatile String F = "";
    /** Fences per user; fence config name. */
    public static volatile boolean c;
    public static volatile String j = "";

    // run time
    /** Model state: 0 none, 1 loading, 2 loaded from file (set by the model loaders). */
    public static volatile int m;
    /** Feature flags of the loaded model. */
    public static volatile int[] n = new int[4];
    /** Name of the ephemeris files in use. */
    public static volatile String a_6 = "";

    private f3_2() {
    }

    public static void d(JSONObject cfg) {
        o = cfg.optBoolean("enable", o);
        b_4 = cfg.optBoolean("skipDownload", b_4);
        p = cfg.optInt("mode", p);
        q = cfg.optInt("loadModel", q);
        k = cfg.optString("modelUrl", k);
        d = cfg.optLong("modelValidMs", d);
        r = cfg.optInt("linkCode", r);
        l = cfg.optString("version", l);
    }

    public static void g(JSONObject cfg) {
        s = cfg.optBoolean("enable", s);
        A = cfg.optInt("maxRequests", A);
        f = cfg.optInt("epochsNoFix", f);
        g = cfg.optInt("epochsFix", g);
        i = cfg.optInt("sourceEpochs", i);
        e = cfg.optLong("maxGapNs", e);
        h = cfg.optInt("reportCount", h);
    }

    public static void h(JSONObject cfg) {
        z = cfg.optInt("maxGapS", z);
        t = cfg.optDouble("speedDeviation", t);
        u = cfg.optDouble("speedJump", u);
        v = cfg.optDouble("accuracyDeviation", v);
        w = cfg.optDouble("minSpeed", w);
        x = cfg.optInt("minSatellites", x);
    }

    public static void j(JSONObject cfg) {
        C = cfg.optBoolean("s3dmaEnable", C);
        D = cfg.optInt("feedback", D);
        E = cfg.optString("fenceUrl", E);
        F = cfg.optString("modelUrl", F);
        c = cfg.optBoolean("perUser", c);
        j = cfg.optString("fenceConfig", j);
    }

    /**
     * The engine's hidden-string decoder (GatewayUtils.decodeByteArray's step). It is not part of
     * this build: it decodes nothing and always throws.
     */
    public static byte[] e(String encoded) {
        throw new UnsupportedOperationException("hidden-string decoding is not part of this build");
    }
}
