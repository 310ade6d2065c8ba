/*
 * Audio channel choices, each with a fixed int code from 0 to 3; the default is ON.
 */
package app.camera.options;

public enum AudioChannels implements CameraControl {
    OFF(0),
    ON(1),
    MONO(2),
    STEREO(3);
    
    public static final AudioChannels DEFAULT = AudioChannels.ON;
    public final int code;

    private AudioChannels(int i) {
        this.code = i;
    }
}
