/*
 * Checks FilterType under Robolectric. Every enum value must build a GPUImageFilter, and where a
 * value offers a FractionUpdater, that updater must accept the filter made by the same value. The
 * second test pins how percentages map onto the units of particular filters.
 */
package app.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import controls.FractionUpdater;
import glfilters.HueFilter;
import glfilters.PosterizeFilter;
import glfilters.ThresholdEdgeFilter;
import glfilters.ToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

@RunWith(RobolectricTestRunner.class)
public class FilterTypeTest {
    /** Every strip filter is made, and its updater (if any) casts it to the class it adjusts. */
    @Test
    public void everyTypeMakesAFilterItsUpdaterCanAdjust() throws Exception {
        // Counts the types that have an updater. The expected total of 33 must change whenever an
        // adjustable type is added or removed.
        int adjustable = 0;
        for (FilterType type : FilterType.values()) {
            GPUImageFilter filter = type.createFilter(RuntimeEnvironment.getApplication());
            FractionUpdater updater = type.createUpdater(filter);
            if (updater != null) {
                // Applying a value makes the updater act on the filter, so a mismatch between
                // updater and filter class raises an exception here rather than later in use.
                updater.applyFraction(30);
                adjustable++;
            }
        }
        assertEquals(33, adjustable);
        // INVERT gives no updater, even for a plain GPUImageFilter.
        assertNull(FilterType.INVERT.createUpdater(new GPUImageFilter()));
    }

    /** Integer and unit rules of the updaters: posterize levels, hue degrees, the edge group's element 1. */
    @Test
    public void updatersMapPercentagesOntoTheFilterUnits() throws Exception {
        PosterizeFilter posterize = new PosterizeFilter();
        FilterType.POSTERIZE.createUpdater(posterize).applyFraction(0);
        // 0 % maps to 1 colour level, not 0, and 100 % maps to 50 levels.
        assertEquals(1, posterize.colorLevels);
        FilterType.POSTERIZE.createUpdater(posterize).applyFraction(100);
        assertEquals(50, posterize.colorLevels);

        HueFilter hue = new HueFilter();
        FilterType.HUE.createUpdater(hue).applyFraction(50);
        // 50 % maps to 180 degrees of hue.
        assertEquals(180f, hue.hue, 1e-4f);

        ToonFilter edges = new ToonFilter();
        // The edge-detection updater acts on element 1 of the group's filters, so the test keeps a
        // direct reference to that element.
        ThresholdEdgeFilter element = (ThresholdEdgeFilter) edges.filters.get(1);
        element.threshold = 0.2f;
        FilterType.THRESHOLD_EDGE_DETECTION.createUpdater(edges).applyFraction(40);
        // The earlier 0.2 is replaced: 40 % yields exactly 0.9, checked with zero tolerance.
        assertEquals(0.9f, element.threshold, 0f);
    }
}
