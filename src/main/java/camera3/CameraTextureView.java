/*
 * Camera preview backed by a TextureView, whose SurfaceTexture is the surface handed to the
 * camera. createView inflates the layout, keeps the outer container for getContainerView, and
 * returns the inner TextureView as the view the base class works with. Surface refreshes and
 * display offset changes are posted to that view's thread.
 */
package camera3;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import camera.CameraTask;

import com.coloringchallenge.draw.paint.quiz.lorvebex.R;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import tasks.DisplayOffsetTask;

import java.util.concurrent.ExecutionException;

public final class CameraTextureView extends CameraViewBase {
    public View container;

    protected CameraTextureView() {
        super(null, null);
    }

    @Override
    public final void refreshSurface() {
        view.post(new CameraTask(13, this, null));
    }

    @Override
    public final Object getSurface() {
        return ((TextureView) view).getSurfaceTexture();
    }

    @Override
    public final Class getSurfaceType() {
        return SurfaceTexture.class;
    }

    @Override
    public final View getContainerView() {
        return container;
    }

    @Override
    public final View createView(Context context, ViewGroup parent) {
        // Inflated without attaching, then added at index 0 so it is drawn beneath the parent's
        // existing children.
        View containerView = LayoutInflater.from(context).inflate(R.layout.cameraview_texture_view, parent, false);
        parent.addView(containerView, 0);
        TextureView textureView = containerView.findViewById(R.id.texture_view);
        textureView.setSurfaceTextureListener(new CameraSurfaceTextureListener(this));
        container = containerView;
        return textureView;
    }

    @Override
    public final void setDisplayOffset(int offset) {
        displayOffset = offset;

        TaskCompletionSource<Void> source = new TaskCompletionSource<>();

        ((TextureView) view).post(new DisplayOffsetTask(this, offset, source, 8));

        try {
            // Blocks the caller until DisplayOffsetTask completes the source on the view's thread;
            // the Tasks library rejects await calls made on the main thread.
            Tasks.await(source.getTask());
        } catch (InterruptedException | ExecutionException ignored) {
        }
    }

    @Override
    public final boolean isReady() {
        return true;
    }
}
