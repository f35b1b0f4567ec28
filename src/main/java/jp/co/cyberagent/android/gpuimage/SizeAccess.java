package jp.co.cyberagent.android.gpuimage;

/**
 * Reads GPUImageView.Size, whose width and height gpuimage 2.1.0 keeps package-private, for
 * gpu.image.export.AspectRatioGlView (its copy of GPUImageView's surface view).
 */
public final class SizeAccess {
    private SizeAccess() {
    }

    public static int width(GPUImageView.Size size) {
        return size.width;
    }

    public static int height(GPUImageView.Size size) {
        return size.height;
    }
}
