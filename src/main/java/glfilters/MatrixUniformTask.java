package glfilters;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/** Uploads a matrix uniform of a filter on its GL thread: kind 1 a 4x4 matrix. */
public final class MatrixUniformTask implements Runnable {
    public final GPUImageFilter filter;
    public final int location;
    public final float[] matrix;
    public final int kind;

    public MatrixUniformTask(GPUImageFilter filter, int location, float[] matrix, int kind) {
        this.filter = filter;
        this.location = location;
        this.matrix = matrix;
        this.kind = kind;
    }

    @Override
    public void run() {
        filter.ifNeedInit();
        GLES20.glUniformMatrix4fv(location, 1, false, matrix, 0);
    }
}
