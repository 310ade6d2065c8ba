package com.evnelia.color.cameraview;

import java.io.File;

/**
 * Stand-in for CameraView's VideoResult (otaliastudios CameraView): the file a take was written to.
 */
public class VideoResult {
    private final File file;

    public VideoResult(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
