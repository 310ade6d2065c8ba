package com.evnelia.color.cameraview;

/**
 * Stand-in for CameraView's CameraException (otaliastudios CameraView): why a camera action failed.
 */
public class CameraException extends RuntimeException {
    public static final int REASON_VIDEO_FAILED = 5;

    private final int reason;

    public CameraException(Throwable cause, int reason) {
        super(cause);
        this.reason = reason;
    }

    public int getReason() {
        return reason;
    }
}
