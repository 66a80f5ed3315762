package androidx.camera.camera2.internal;

/** The outlined string building the engine's log lines use (short name a2_2). */
public final class a2_2 {
    private a2_2() {
    }

    /** A builder holding first, the number and second, ready for more appends. */
    public static StringBuilder a(String first, int number, String second) {
        return new StringBuilder(first).append(number).append(second);
    }
}
