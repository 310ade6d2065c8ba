/*
 * BACK and FRONT camera facing, coded 0 and 1, with no declared default.
 */
package app.camera.options;

public enum CameraFacing implements CameraControl {
    BACK(0),
    FRONT(1);
    
    public final int code;

    private CameraFacing(int i) {
        this.code = i;
    }
}
