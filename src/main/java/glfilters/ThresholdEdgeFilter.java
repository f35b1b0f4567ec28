/*
 * Edge filter that runs the library's Sobel threshold shader through EdgeDetectionFilter. It keeps
 * the line size control and adds its own threshold, which is read from the program in onInit and
 * uploaded after the library's initialization.
 */
package glfilters;

import android.opengl.GLES20;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelThresholdFilter;

/** Sobel edge detection with a threshold (GPUImageSobelThresholdFilter's shader), value and uniform location open. */
public class ThresholdEdgeFilter extends EdgeDetectionFilter {
    public float threshold = 0.9f;
    public int thresholdLocation;

    public ThresholdEdgeFilter() {
        super(GPUImageSobelThresholdFilter.SOBEL_THRESHOLD_EDGE_DETECTION);
    }

    @Override
    public void onInit() {
        super.onInit();
        thresholdLocation = GLES20.glGetUniformLocation(getProgram(), "threshold");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(thresholdLocation, threshold);
    }

    @Override
    public void setFloat(int location, float value) {
        super.setFloat(location, value);
    }
}
