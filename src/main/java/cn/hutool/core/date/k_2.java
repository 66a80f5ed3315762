package cn.hutool.core.date;

/**
 * The app's short-named text check (not part of hutool).
 */
public final class k_2 {

    /** True for null or "". */
    public static boolean c(String s) {
        return s == null || s.length() == 0;
    }
}
