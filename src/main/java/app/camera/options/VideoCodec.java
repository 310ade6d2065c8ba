/*
 * Video codec choices coded 0 to 2, defaulting to the device's own codec.
 */
package app.camera.options;

public enum VideoCodec implements CameraControl {
    DEVICE_DEFAULT(0),
    H_263(1),
    H_264(2);
    
    public static final VideoCodec DEFAULT = VideoCodec.DEVICE_DEFAULT;
    public final int code;

    private VideoCodec(int i) {
        this.code = i;
    }
}
