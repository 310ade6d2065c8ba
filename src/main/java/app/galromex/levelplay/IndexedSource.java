/*
 * Pairs a fragment with an int index in a CameraListener subclass that overrides nothing itself.
 */
package app.galromex.levelplay;

import androidx.fragment.app.Fragment;
import com.evnelia.color.cameraview.CameraListener;

public final class IndexedSource extends CameraListener {
    public final int index;
    public final Fragment source;

    public IndexedSource(Fragment source2, int i) {
        this.index = i;
        this.source = source2;
    }
}
