/*
 * Two camera API choices coded 0 and 1, with CAMERA1 as the default.
 */
package app.camera.options;

public enum CameraApi implements CameraControl {
    CAMERA1(0),
    CAMERA2(1);
    
    public static final CameraApi DEFAULT = CameraApi.CAMERA1;
    public final int code;

    private CameraApi(int i) {
        this.code = i;
    }
}
