/*
 * Emboss filter whose convolution kernel can be replaced from outside. onInit finds the kernel
 * uniform in the program, and onInitialized queues any kernel set before then through a
 * UniformTask, after the library's own setup.
 */
package glfilters;

import android.opengl.GLES20;

import controls.UniformTask;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;

/** GPUImageEmbossFilter with its intensity, 3x3 kernel and kernel location open to the fraction updaters. */
public class EmbossFilter extends GPUImageEmbossFilter implements GlFilter {
    public float intensity = 1.0f;
    public float[] kernel;
    public int kernelLocation;

    @Override
    public void onInit() {
        super.onInit();
        // Looked up after super.onInit, which builds the program that getProgram returns.
        kernelLocation = GLES20.glGetUniformLocation(getProgram(), "convolutionMatrix");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        if (kernel != null) {
            runOnDraw(new UniformTask(this, kernelLocation, kernel, 7));
        }
    }

    @Override
    public void runOnDraw(Runnable runnable) {
        super.runOnDraw(runnable);
    }
}
