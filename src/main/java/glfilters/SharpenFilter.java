/*
 * Sharpen filter that keeps its sharpness. The uniform location is read after super.onInit has
 * built the program, and the stored value is uploaded after the library's initialization, so an
 * earlier change is kept.
 */
package glfilters;

import android.opengl.GLES20;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;

/** GPUImageSharpenFilter with its value and uniform location open to the fraction updaters. */
public class SharpenFilter extends GPUImageSharpenFilter implements GlFilter {
    public float sharpness = 0.0f;
    public int sharpnessLocation;

    @Override
    public void onInit() {
        super.onInit();
        sharpnessLocation = GLES20.glGetUniformLocation(getProgram(), "sharpness");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(sharpnessLocation, sharpness);
    }

    @Override
    public void setFloat(int location, float value) {
        super.setFloat(location, value);
    }
}
