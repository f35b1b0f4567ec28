package controls;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Uploads a matrix uniform of a filter on its GL thread: kind 7 a 3x3 matrix (a convolution kernel),
 * kind 1 a 4x4 matrix (a transform).
 */
public final class UniformTask implements Runnable {
    public final GPUImageFilter filter;
    public final int location;
    public final float[] matrix;
    public final int kind;

    public UniformTask(GPUImageFilter filter, int location, float[] matrix, int kind) {
        this.filter = filter;
        this.location = location;
        this.matrix = matrix;
        this.kind = kind;
    }

    @Override
    public void run() {
        filter.ifNeedInit();
        if (kind == 1) {
            GLES20.glUniformMatrix4fv(location, 1, false, matrix, 0);
        } else {
            GLES20.glUniformMatrix3fv(location, 1, false, matrix, 0);
        }
    }
}
