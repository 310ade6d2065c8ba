/*
 * Flash modes with int codes 0 to 3; flash is OFF by default.
 */
package app.camera.options;

public enum FlashMode implements CameraControl {
    OFF(0),
    ON(1),
    AUTO(2),
    TORCH(3);
    
    public static final FlashMode DEFAULT = FlashMode.OFF;
    public final int code;

    private FlashMode(int i) {
        this.code = i;
    }
}
