/*
 * White balance presets with int codes 0 to 4, where AUTO is the default.
 */
package app.camera.options;

public enum WhiteBalance implements CameraControl {
    AUTO(0),
    INCANDESCENT(1),
    FLUORESCENT(2),
    DAYLIGHT(3),
    CLOUDY(4);
    
    public static final WhiteBalance DEFAULT = WhiteBalance.AUTO;
    public final int code;

    private WhiteBalance(int i) {
        this.code = i;
    }
}
