package com.evnelia.color.cameraview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Base64;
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
 * asked for, and stopVideo writes a short valid MP4 (one second, 32x32 grey, H.264) to exactly that
 * path and calls each listener's onVideoTaken on the main thread, or onCameraError when the view is
 * closed or the file cannot be written.
 */
public class CameraView extends FrameLayout {
    // The one-second clip every take becomes.
    private static final String SAMPLE_VIDEO = ""
            + "AAAAIGZ0eXBpc29tAAACAGlzb21pc28yYXZjMW1wNDEAAAM6bW9vdgAAAGxtdmhkAAAAAAAAAAAAAAAAAAAD6AAAA+gAAQAAAQAA"
            + "AAAAAAAAAAAAAAEAAAAAAAAAAAAAAAAAAAABAAAAAAAAAAAAAAAAAABAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAgAA"
            + "AmR0cmFrAAAAXHRraGQAAAADAAAAAAAAAAAAAAABAAAAAAAAA+gAAAAAAAAAAAAAAAAAAAAAAAEAAAAAAAAAAAAAAAAAAAABAAAA"
            + "AAAAAAAAAAAAAABAAAAAACAAAAAgAAAAAAAkZWR0cwAAABxlbHN0AAAAAAAAAAEAAAPoAAAAAAABAAAAAAHcbWRpYQAAACBtZGhk"
            + "AAAAAAAAAAAAAAAAAAAoAAAAKABVxAAAAAAALWhkbHIAAAAAAAAAAHZpZGUAAAAAAAAAAAAAAABWaWRlb0hhbmRsZXIAAAABh21p"
            + "bmYAAAAUdm1oZAAAAAEAAAAAAAAAAAAAACRkaW5mAAAAHGRyZWYAAAAAAAAAAQAAAAx1cmwgAAAAAQAAAUdzdGJsAAAAu3N0c2QA"
            + "AAAAAAAAAQAAAKthdmMxAAAAAAAAAAEAAAAAAAAAAAAAAAAAAAAAACAAIABIAAAASAAAAAAAAAABFUxhdmM1OS4zNy4xMDAgbGli"
            + "eDI2NAAAAAAAAAAAAAAAGP//AAAAMWF2Y0MBQsAK/+EAGGdCwAqmESWwEQAAAwABAAADAAoPEiYRgAEABmjIQg8sgAAAABBwYXNw"
            + "AAAAAQAAAAEAAAAUYnRydAAAAAAAABVgAAAVYAAAABhzdHRzAAAAAAAAAAEAAAAFAAAIAAAAABRzdHNzAAAAAAAAAAEAAAABAAAA"
            + "HHN0c2MAAAAAAAAAAQAAAAEAAAAFAAAAAQAAAChzdHN6AAAAAAAAAAAAAAAFAAAChAAAAAoAAAAKAAAACgAAAAoAAAAUc3RjbwAA"
            + "AAAAAAABAAADagAAAGJ1ZHRhAAAAWm1ldGEAAAAAAAAAIWhkbHIAAAAAAAAAAG1kaXJhcHBsAAAAAAAAAAAAAAAALWlsc3QAAAAl"
            + "qXRvbwAAAB1kYXRhAAAAAQAAAABMYXZmNTkuMjcuMTAwAAAACGZyZWUAAAK0bWRhdAAAAm8GBf//a9xF6b3m2Ui3lizYINkj7u94"
            + "MjY0IC0gY29yZSAxNjQgcjMwOTUgYmFlZTQwMCAtIEguMjY0L01QRUctNCBBVkMgY29kZWMgLSBDb3B5bGVmdCAyMDAzLTIwMjIg"
            + "LSBodHRwOi8vd3d3LnZpZGVvbGFuLm9yZy94MjY0Lmh0bWwgLSBvcHRpb25zOiBjYWJhYz0wIHJlZj0xNiBkZWJsb2NrPTE6MDow"
            + "IGFuYWx5c2U9MHgxOjB4MTMxIG1lPXVtaCBzdWJtZT0xMCBwc3k9MSBwc3lfcmQ9MS4wMDowLjAwIG1peGVkX3JlZj0xIG1lX3Jh"
            + "bmdlPTI0IGNocm9tYV9tZT0xIHRyZWxsaXM9MiA4eDhkY3Q9MCBjcW09MCBkZWFkem9uZT0yMSwxMSBmYXN0X3Bza2lwPTEgY2hy"
            + "b21hX3FwX29mZnNldD0tMiB0aHJlYWRzPTEgbG9va2FoZWFkX3RocmVhZHM9MSBzbGljZWRfdGhyZWFkcz0wIG5yPTAgZGVjaW1h"
            + "dGU9MSBpbnRlcmxhY2VkPTAgYmx1cmF5X2NvbXBhdD0wIGNvbnN0cmFpbmVkX2ludHJhPTAgYmZyYW1lcz0wIHdlaWdodHA9MCBr"
            + "ZXlpbnQ9NSBrZXlpbnRfbWluPTEgc2NlbmVjdXQ9NDAgaW50cmFfcmVmcmVzaD0wIHJjX2xvb2thaGVhZD01IHJjPWNyZiBtYnRy"
            + "ZWU9MSBjcmY9MjMuMCBxY29tcD0wLjYwIHFwbWluPTAgcXBtYXg9NjkgcXBzdGVwPTQgaXBfcmF0aW89MS40MCBhcT0xOjEuMDAA"
            + "gAAAAA1liIICPkxQABATvrrwAAAABkGaHAR8sAAAAAZBmioBHywAAAAGQZo7AQ8sAAAABkGaSQD/LA==";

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
            out.write(Base64.decode(SAMPLE_VIDEO, Base64.DEFAULT));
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
