/*
 * Preview surface kinds coded 0 to 2, with GL_SURFACE rather than the first constant as default.
 */
package app.camera.options;

public enum PreviewType implements CameraControl {
    SURFACE(0),
    TEXTURE(1),
    GL_SURFACE(2);
    
    public static final PreviewType DEFAULT = PreviewType.GL_SURFACE;
    public final int code;

    private PreviewType(int i) {
        this.code = i;
    }
}
