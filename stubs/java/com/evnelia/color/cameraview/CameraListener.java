package com.evnelia.color.cameraview;

/**
 * Stand-in for CameraView's CameraListener (otaliastudios CameraView): the two callbacks the
 * record screens answer. Both do nothing unless overridden.
 */
public abstract class CameraListener {
    public void onVideoTaken(VideoResult result) {
    }

    public void onCameraError(CameraException exception) {
    }
}
