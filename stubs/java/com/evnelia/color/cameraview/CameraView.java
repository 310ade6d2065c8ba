package com.evnelia.color.cameraview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the CameraView widget (otaliastudios CameraView): there is no camera device here.
 * It opens and closes with its lifecycle owner like the real view; takeVideo remembers the file
 * asked for, and stopVideo writes the short placeholder MP4 (PlaceholderVideo) to exactly that
 * path and calls each listener's onVideoTaken on the main thread, or onCameraError when the view is
 * closed or the file cannot be written.
 */
public class CameraView extends FrameLayout {
    private final List<CameraListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LifecycleOwner lifecycleOwner;
    private final LifecycleEventObserver lifecycleObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_RESUME) {
            open();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            close();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            destroy();
        }
    };
    private boolean opened;
    private boolean frontFacing;
    private File videoFile;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
        }
        lifecycleOwner = owner;
        if (owner != null) {
            owner.getLifecycle().addObserver(lifecycleObserver);
        }
    }

    public List<CameraListener> getListeners() {
        return listeners;
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    public void clearCameraListeners() {
        listeners.clear();
    }

    public void open() {
        opened = true;
    }

    /** Closing mid-take ends it as a failed take, as the real view does. */
    public void close() {
        opened = false;
        if (videoFile != null) {
            videoFile = null;
            dispatchError(new CameraException(new IOException("Camera closed while taking a video"), CameraException.REASON_VIDEO_FAILED));
        }
    }

    public void destroy() {
        close();
        clearCameraListeners();
        setLifecycleOwner(null);
    }

    public boolean isOpened() {
        return opened;
    }

    public boolean isTakingVideo() {
        return videoFile != null;
    }

    public void toggleFacing() {
        frontFacing = !frontFacing;
    }

    public boolean isFrontFacing() {
        return frontFacing;
    }

    public void takeVideo(File file) {
        if (!opened || videoFile != null) {
            dispatchError(new CameraException(new IllegalStateException("Camera is not ready to take a video"), CameraException.REASON_VIDEO_FAILED));
            return;
        }
        videoFile = file;
    }

    public void takeVideoSnapshot(File file) {
        takeVideo(file);
    }

    public void stopVideo() {
        final File file = videoFile;
        if (file == null) {
            return;
        }
        videoFile = null;
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(PlaceholderVideo.mp4());
        } catch (IOException e) {
            dispatchError(new CameraException(e, CameraException.REASON_VIDEO_FAILED));
            return;
        }
        final VideoResult result = new VideoResult(file);
        mainHandler.post(() -> {
            for (CameraListener listener : listeners) {
                listener.onVideoTaken(result);
            }
        });
    }

    // The names the colour-sense play screen calls: its listener list, a take to a file, the
    // take's end, and the view's release.
    public List<CameraListener> getCameraListeners() {
        return listeners;
    }

    public void startRecording(File file) {
        takeVideo(file);
    }

    public void stopRecording() {
        stopVideo();
    }

    public void onDeInit() {
        destroy();
    }

    private void dispatchError(final CameraException error) {
        mainHandler.post(() -> {
            for (CameraListener listener : listeners) {
                listener.onCameraError(error);
            }
        });
    }
}
