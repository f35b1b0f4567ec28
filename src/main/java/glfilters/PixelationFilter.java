/*
 * Pixelation filter that keeps its pixel size, which goes to the pixel uniform. The location is
 * read after the program is built, and the value is uploaded after the library's initialization,
 * so earlier changes stay.
 */
package glfilters;

import android.opengl.GLES20;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;

/** GPUImagePixelationFilter with its value and uniform location open to the fraction updaters. */
public class PixelationFilter extends GPUImagePixelationFilter implements GlFilter {
    public float pixelSize = 1.0f;
    public int pixelSizeLocation;

    @Override
    public void onInit() {
        super.onInit();
        pixelSizeLocation = GLES20.glGetUniformLocation(getProgram(), "pixel");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(pixelSizeLocation, pixelSize);
    }

    @Override
    public void setFloat(int location, float value) {
        super.setFloat(location, value);
    }
}
