/*
 * Each constant maps to one GPUImage filter through createFilter, and createUpdater pairs that
 * filter with the updater that drives its adjustable value. createUpdater casts the filter to
 * GlFilter, so it has to receive the object that createFilter made for the same constant; it
 * returns null for the constants it has no case for. Three constants preset their parameters
 * before returning: TONE_CURVE, LOOKUP_AMATORKA and LEVELS_FILTER_MIN.
 */
package app.filter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PointF;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import controls.FractionUpdater;
import glfilters.BilateralBlurFilter;
import glfilters.BrightnessFilter;
import glfilters.BulgeDistortionFilter;
import glfilters.ColorBalanceFilter;
import glfilters.ContrastFilter;
import glfilters.ConvolutionFilter;
import glfilters.CrosshatchFilter;
import glfilters.EdgeDetectionFilter;
import glfilters.EmbossFilter;
import glfilters.ExposureFilter;
import glfilters.GammaFilter;
import glfilters.GaussianBlurFilter;
import glfilters.GlFilter;
import glfilters.GlassSphereFilter;
import glfilters.HalftoneFilter;
import glfilters.HazeFilter;
import glfilters.HighlightShadowFilter;
import glfilters.HueFilter;
import glfilters.LuminanceThresholdFilter;
import glfilters.NeonFrameFilter;
import glfilters.OpacityFilter;
import glfilters.PixelationFilter;
import glfilters.PosterizeFilter;
import glfilters.SaturationFilter;
import glfilters.SepiaFilter;
import glfilters.SharpenFilter;
import glfilters.SketchFilter;
import glfilters.SolarizeFilter;
import glfilters.SwirlFilter;
import glfilters.ToonFilter;
import glfilters.TransformFilter;
import glfilters.VibranceFilter;
import glfilters.VignetteFilter;
import glfilters.WhiteBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.*;

/** The filters of the image editor's strip; each makes its GPUImage filter and, if adjustable, its updater. */
public enum FilterType {
    /**
     * THRESHOLD_EDGE_DETECTION builds a ToonFilter and MONOCHROME builds a NeonFrameFilter, so a
     * constant's name alone does not tell which filter it makes; go by createFilter.
     */
    CONTRAST, INVERT, PIXELATION, HUE, GAMMA, BRIGHTNESS, SEPIA, GRAYSCALE, SHARPEN, SOBEL_EDGE_DETECTION,
    THRESHOLD_EDGE_DETECTION, THREE_X_THREE_CONVOLUTION, EMBOSS, POSTERIZE, FILTER_GROUP, SATURATION, EXPOSURE,
    HIGHLIGHT_SHADOW, MONOCHROME, OPACITY, RGB, WHITE_BALANCE, VIGNETTE, TONE_CURVE, LUMINANCE,
    LUMINANCE_THRESHSOLD, LOOKUP_AMATORKA, GAUSSIAN_BLUR, CROSSHATCH, BOX_BLUR, CGA_COLORSPACE, DILATION,
    KUWAHARA, RGB_DILATION, SKETCH, TOON, SMOOTH_TOON, HALFTONE, BULGE_DISTORTION, GLASS_SPHERE, HAZE,
    LAPLACIAN, NON_MAXIMUM_SUPPRESSION, SPHERE_REFRACTION, SWIRL, WEAK_PIXEL_INCLUSION, FALSE_COLOR,
    COLOR_BALANCE, LEVELS_FILTER_MIN, BILATERAL_BLUR, ZOOM_BLUR, TRANSFORM2D, SOLARIZE, VIBRANCE;

    /** Asset holding the colour lookup table of LOOKUP_AMATORKA. */
    public static final String LOOKUP_ASSET = "lookup_amatorka.png";

    /**
     * Every branch builds a new filter, so each call returns a fresh instance. context is read
     * only by the LOOKUP_AMATORKA branch, where a missing asset surfaces as an IOException.
     */
    public GPUImageFilter createFilter(Context context) throws IOException {
        switch (this) {
            case CONTRAST: return new ContrastFilter();
            case INVERT: return new GPUImageColorInvertFilter();
            case PIXELATION: return new PixelationFilter();
            case HUE: return new HueFilter();
            case GAMMA: return new GammaFilter();
            case BRIGHTNESS: return new BrightnessFilter();
            case SEPIA: return new SepiaFilter();
            case GRAYSCALE: return new GPUImageGrayscaleFilter();
            case SHARPEN: return new SharpenFilter();
            // EdgeDetectionFilter takes a mode argument, and this branch passes the Sobel constant
            // from GPUImageSobelEdgeDetectionFilter.
            case SOBEL_EDGE_DETECTION: return new EdgeDetectionFilter(GPUImageSobelEdgeDetectionFilter.SOBEL_EDGE_DETECTION);
            case THRESHOLD_EDGE_DETECTION: return new ToonFilter();
            case THREE_X_THREE_CONVOLUTION: return new ConvolutionFilter();
            case EMBOSS: return new EmbossFilter();
            case POSTERIZE: return new PosterizeFilter();
            // A fixed three-stage chain run in list order: contrast, then directional Sobel edges,
            // then grayscale. createUpdater has no case for FILTER_GROUP, so it returns null for
            // it.
            case FILTER_GROUP: return new GPUImageFilterGroup(Arrays.asList(new GPUImageContrastFilter(),
                    new GPUImageDirectionalSobelEdgeDetectionFilter(), new GPUImageGrayscaleFilter()));
            case SATURATION: return new SaturationFilter();
            case EXPOSURE: return new ExposureFilter();
            case HIGHLIGHT_SHADOW: return new HighlightShadowFilter();
            case MONOCHROME: return new NeonFrameFilter();
            case OPACITY: return new OpacityFilter();
            case RGB: return new GPUImageRGBFilter();
            case WHITE_BALANCE: return new WhiteBalanceFilter();
            case VIGNETTE: return new VignetteFilter();
            // Four control points give an S curve: input 0.25 maps to 0.18 and 0.75 maps to 0.82,
            // which darkens shadows and lifts highlights while the ends stay fixed at 0 and 1.
            case TONE_CURVE: {
                GPUImageToneCurveFilter toneCurve = new GPUImageToneCurveFilter();
                toneCurve.setRgbCompositeControlPoints(new PointF[]{new PointF(0f, 0f),
                        new PointF(0.25f, 0.18f), new PointF(0.75f, 0.82f), new PointF(1f, 1f)});
                return toneCurve;
            }
            case LUMINANCE: return new GPUImageLuminanceFilter();
            case LUMINANCE_THRESHSOLD: return new LuminanceThresholdFilter();
            case LOOKUP_AMATORKA: {
                GPUImageLookupFilter lookup = new GPUImageLookupFilter();
                // try-with-resources closes the asset stream once decoding is done; if the asset
                // cannot be opened, the IOException propagates out of createFilter.
                try (InputStream in = context.getAssets().open(LOOKUP_ASSET)) {
                    lookup.setBitmap(BitmapFactory.decodeStream(in));
                }
                return lookup;
            }
            case GAUSSIAN_BLUR: return new GaussianBlurFilter();
            case CROSSHATCH: return new CrosshatchFilter();
            case BOX_BLUR: return new GPUImageBoxBlurFilter();
            case CGA_COLORSPACE: return new GPUImageCGAColorspaceFilter();
            case DILATION: return new GPUImageDilationFilter();
            case KUWAHARA: return new GPUImageKuwaharaFilter();
            case RGB_DILATION: return new GPUImageRGBDilationFilter();
            case SKETCH: return new SketchFilter();
            case TOON: return new GPUImageToonFilter();
            case SMOOTH_TOON: return new GPUImageSmoothToonFilter();
            case HALFTONE: return new HalftoneFilter();
            case BULGE_DISTORTION: return new BulgeDistortionFilter();
            case GLASS_SPHERE: return new GlassSphereFilter();
            case HAZE: return new HazeFilter();
            case LAPLACIAN: return new GPUImageLaplacianFilter();
            case NON_MAXIMUM_SUPPRESSION: return new GPUImageNonMaximumSuppressionFilter();
            case SPHERE_REFRACTION: return new GPUImageSphereRefractionFilter();
            case SWIRL: return new SwirlFilter();
            case WEAK_PIXEL_INCLUSION: return new GPUImageWeakPixelInclusionFilter();
            case FALSE_COLOR: return new GPUImageFalseColorFilter();
            case COLOR_BALANCE: return new ColorBalanceFilter();
            case LEVELS_FILTER_MIN: {
                GPUImageLevelsFilter levels = new GPUImageLevelsFilter();
                // The arguments are min, mid and max, so the black point stays at 0, the white
                // point at 1, and only the mid value is raised to 3.
                levels.setMin(0.0f, 3.0f, 1.0f);
                return levels;
            }
            case BILATERAL_BLUR: return new BilateralBlurFilter();
            case ZOOM_BLUR: return new GPUImageZoomBlurFilter();
            case TRANSFORM2D: return new TransformFilter();
            case SOLARIZE: return new SolarizeFilter();
            // The default branch catches VIBRANCE, the one constant with no case above. A constant
            // added without its own case would also get a VibranceFilter.
            default: return new VibranceFilter();
        }
    }

    /** The updater that adjusts the given filter of this type, or null when the type has nothing to adjust. */
    public FractionUpdater createUpdater(GPUImageFilter filter) {
        // animator is the index handed to AnimatorFractionUpdater. The values run from 0 to 29,
        // and 27 is never assigned here, so each index belongs to its constant, not to the
        // constant's ordinal.
        int animator;
        switch (this) {
            case BILATERAL_BLUR: animator = 0; break;
            case BRIGHTNESS: animator = 1; break;
            case BULGE_DISTORTION: animator = 2; break;
            case COLOR_BALANCE: animator = 3; break;
            case CONTRAST: animator = 4; break;
            case CROSSHATCH: animator = 5; break;
            case EMBOSS: animator = 6; break;
            case EXPOSURE: animator = 7; break;
            case SOBEL_EDGE_DETECTION: animator = 8; break;
            case GAMMA: animator = 9; break;
            case GAUSSIAN_BLUR: animator = 10; break;
            case GLASS_SPHERE: animator = 11; break;
            case HAZE: animator = 12; break;
            case HIGHLIGHT_SHADOW: animator = 13; break;
            case HUE: animator = 14; break;
            case MONOCHROME: animator = 15; break;
            case LUMINANCE_THRESHSOLD: animator = 16; break;
            case OPACITY: animator = 17; break;
            case SOLARIZE: animator = 18; break;
            case PIXELATION: animator = 19; break;
            case POSTERIZE: animator = 20; break;
            case VIGNETTE: animator = 21; break;
            case TRANSFORM2D: animator = 22; break;
            case SATURATION: animator = 23; break;
            case SEPIA: animator = 24; break;
            case SHARPEN: animator = 25; break;
            case SKETCH: animator = 26; break;
            case HALFTONE: animator = 28; break;
            case SWIRL: animator = 29; break;
            // These four return at once with a SecondaryFractionUpdater; their indexes are 0, 1, 2
            // and 4, with 3 never used.
            case THREE_X_THREE_CONVOLUTION: return new SecondaryFractionUpdater((GlFilter) filter, 0);
            case THRESHOLD_EDGE_DETECTION: return new SecondaryFractionUpdater((GlFilter) filter, 1);
            case VIBRANCE: return new SecondaryFractionUpdater((GlFilter) filter, 2);
            case WHITE_BALANCE: return new SecondaryFractionUpdater((GlFilter) filter, 4);
            // Every other constant, including FILTER_GROUP, TONE_CURVE, LOOKUP_AMATORKA and
            // LEVELS_FILTER_MIN, gets null, so callers must check for null before using the
            // updater.
            default: return null;
        }
        // Reached only from the animator cases, which break out of the switch. The cast throws
        // ClassCastException when filter is not a GlFilter, for example a stock GPUImage filter.
        return new AnimatorFractionUpdater((GlFilter) filter, animator);
    }
}
