/*
 * Finds the convolutionMatrix uniform after linking; if a kernel was set, queues it as a 3x3
 * matrix upload when setup ends.
 */
package glfilters;

import android.opengl.GLES20;

import controls.UniformTask;
import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3ConvolutionFilter;

/** GPUImage3x3ConvolutionFilter with its kernel and kernel location open to the fraction updaters. */
public class ConvolutionFilter extends GPUImage3x3ConvolutionFilter implements GlFilter {
    public float[] kernel;
    public int kernelLocation;

    @Override
    public void onInit() {
        super.onInit();
        kernelLocation = GLES20.glGetUniformLocation(getProgram(), "convolutionMatrix");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // A null kernel queues nothing; kind 7 makes UniformTask call glUniformMatrix3fv, which
        // reads nine floats.
        if (kernel != null) {
            runOnDraw(new UniformTask(this, kernelLocation, kernel, 7));
        }
    }

    /**
     * Made public, so UniformTasks can be queued from outside the filter.
     */
    @Override
    public void runOnDraw(Runnable runnable) {
        super.runOnDraw(runnable);
    }
}
