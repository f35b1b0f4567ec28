package controls;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/** Uploads a matrix uniform of a filter on its GL thread: kind 7 a 3x3 matrix (a convolution kernel). */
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
        GLES20.glUniformMatrix3fv(location, 1, false, matrix, 0);
    }
}
