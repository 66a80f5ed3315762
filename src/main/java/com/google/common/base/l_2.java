package com.google.common.base;

/** The shrunk Preconditions call the engine makes: checkArgument with a long argument. */
public final class l_2 {
    private l_2() {
    }

    public static void d(long value, String messageTemplate, boolean expression) {
        Preconditions.checkArgument(expression, messageTemplate, value);
    }
}
