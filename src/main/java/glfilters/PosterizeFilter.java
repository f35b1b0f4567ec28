/*
 * Posterize filter that keeps its count of colour levels. The colorLevels location is read after
 * the program is built, and the count is sent with setInteger after the library's initialization.
 */
package glfilters;

import android.opengl.GLES20;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;

/** GPUImagePosterizeFilter with its value and uniform location open to the fraction updaters. */
public class PosterizeFilter extends GPUImagePosterizeFilter implements GlFilter {
    public int colorLevels = 10;
    public int colorLevelsLocation;

    @Override
    public void onInit() {
        super.onInit();
        colorLevelsLocation = GLES20.glGetUniformLocation(getProgram(), "colorLevels");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setInteger(colorLevelsLocation, colorLevels);
    }

    @Override
    public void setInteger(int location, int value) {
        super.setInteger(location, value);
    }
}
