/*
 * Picture or video capture, coded 0 and 1, with PICTURE as the default.
 */
package app.camera.options;

public enum CaptureMode implements CameraControl {
    PICTURE(0),
    VIDEO(1);
    
    public static final CaptureMode DEFAULT = CaptureMode.PICTURE;
    public final int code;

    private CaptureMode(int i) {
        this.code = i;
    }
}
