/*
 * Holds matrix state for a transform and builds a rotation about the Y axis from a source matrix.
 */
package app.json2;

import android.opengl.Matrix;

import java.io.Serializable;

import app.util3.TimedQueue;

public final class GeoTransform {
    public boolean enabled;
    public Serializable projectionMatrix;
    public Serializable viewMatrix;
    public Object queue;

    // OPEN_GL-ES-Matrix
    public GeoTransform(int mode) {
        // Only mode 1 allocates the two 4x4 float matrices and the queue; other modes leave them
        // null and enabled false.
        if (mode == 1) {
            this.projectionMatrix = new float[16];
            this.viewMatrix = new float[16];
            this.queue = new TimedQueue<>();
        }
    }

    // builds a rotation about the Y axis from entries 8 and 10 of the source matrix
    public static void extractYRotation(float[] matrix, float[] source) {
        Matrix.setIdentityM(matrix, 0);
        // Normalizes by the length of entries 8 and 10. With 3 and 4 the length is 5, giving 0.8,
        // 0.6, -0.6 and 0.8; when both are 0 the divisions yield NaN.
        float sqrt = (float) Math.sqrt((source[8] * source[8]) + (source[10] * source[10]));
        matrix[0] = source[10] / sqrt;
        matrix[2] = source[8] / sqrt;
        matrix[8] = (-source[8]) / sqrt;
        matrix[10] = source[10] / sqrt;
    }
}
