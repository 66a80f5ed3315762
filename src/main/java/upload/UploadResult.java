/*
 * Immutable upload outcome: code 1 means success, 0 failure, and UploadController treats -1 as a
 * retry after delayMillis.
 */
package upload;

public final class UploadResult {

    public static final UploadResult SUCCESS = new UploadResult(1, 0);

    public static final UploadResult FAILURE = new UploadResult(0, 0);

    /** upload result */
    public final int code;

    /** upload delay 毫秒 */
    public final long delayMillis;

    public UploadResult(int code, long delayMillis) {
        this.code = code;
        this.delayMillis = delayMillis;
    }
}
