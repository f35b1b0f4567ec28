/*
 * Finds the lineWidth uniform after linking and queues the field, 0.003 at first, when setup ends;
 * spacing goes through the parent's setter.
 */
package glfilters;

import android.opengl.GLES20;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter;

/** GPUImageCrosshatchFilter with its value and uniform location open to the fraction updaters. */
public class CrosshatchFilter extends GPUImageCrosshatchFilter implements GlFilter {
    public float lineWidth = 0.003f;
    public int lineWidthLocation;

    /**
     * Passes straight to the parent's spacing setter under a shorter name.
     */
    public void setSpacing(float spacing) {
        setCrossHatchSpacing(spacing);
    }

    @Override
    public void onInit() {
        super.onInit();
        lineWidthLocation = GLES20.glGetUniformLocation(getProgram(), "lineWidth");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(lineWidthLocation, lineWidth);
    }

    /**
     * Made public; it only defers to the parent.
     */
    @Override
    public void setFloat(int location, float value) {
        super.setFloat(location, value);
    }
}
