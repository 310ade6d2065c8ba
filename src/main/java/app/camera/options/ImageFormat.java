/*
 * Still image output as JPEG or DNG, coded 0 and 1, with JPEG as default.
 */
package app.camera.options;

public enum ImageFormat implements CameraControl {
    JPEG(0),
    DNG(1);
    
    public static final ImageFormat DEFAULT = ImageFormat.JPEG;
    public final int code;

    private ImageFormat(int i) {
        this.code = i;
    }
}
