/*
 * Audio codec choices with int codes 0 to 3, defaulting to the device's own codec.
 */
package app.camera.options;

public enum AudioCodec implements CameraControl {
    DEVICE_DEFAULT(0),
    AAC(1),
    HE_AAC(2),
    AAC_ELD(3);
    
    public static final AudioCodec DEFAULT = AudioCodec.DEVICE_DEFAULT;
    public final int code;

    private AudioCodec(int i) {
        this.code = i;
    }
}
