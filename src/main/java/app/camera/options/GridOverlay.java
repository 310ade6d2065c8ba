/*
 * Grid overlay choices: none, 3x3, 4x4 or phi, coded 0 to 3, off by default.
 */
package app.camera.options;

public enum GridOverlay implements CameraControl {
    OFF(0),
    DRAW_3X3(1),
    DRAW_4X4(2),
    DRAW_PHI(3);
    
    public static final GridOverlay DEFAULT = GridOverlay.OFF;
    public final int code;

    private GridOverlay(int i) {
        this.code = i;
    }
}
