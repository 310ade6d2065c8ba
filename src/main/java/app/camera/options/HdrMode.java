/*
 * HDR off or on, coded 0 and 1, with OFF as the default.
 */
package app.camera.options;

public enum HdrMode implements CameraControl {
    OFF(0),
    ON(1);
    
    public static final HdrMode DEFAULT = HdrMode.OFF;
    public final int code;

    private HdrMode(int i) {
        this.code = i;
    }
}
