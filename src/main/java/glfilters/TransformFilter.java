/*
 * Transform filter whose 4x4 matrix can be set from outside. onInit finds the transformMatrix
 * uniform, and onInitialized queues a UniformTask for it after the library's own setup whenever a
 * matrix has been set.
 */
package glfilters;

import android.opengl.GLES20;

import controls.UniformTask;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTransformFilter;

/** GPUImageTransformFilter with its 4x4 transform and its uniform location open to the fraction updaters. */
public class TransformFilter extends GPUImageTransformFilter implements GlFilter {
    public float[] transform;
    public int transformLocation;

    @Override
    public void onInit() {
        super.onInit();
        transformLocation = GLES20.glGetUniformLocation(getProgram(), "transformMatrix");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // With no matrix set, the library's own transform stays in place.
        if (transform != null) {
            runOnDraw(new UniformTask(this, transformLocation, transform, 1));
        }
    }

    @Override
    public void runOnDraw(Runnable runnable) {
        super.runOnDraw(runnable);
    }
}
