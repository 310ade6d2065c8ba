// Stand-in for a CameraView engine internal (no camera here) that app/ads3/DeferredTask kind 3 sets
// a flag on: only the member that kind calls; the value is kept.
package camera;

public class CameraController {

    public boolean state;

    public void updateState(boolean value) {
        this.state = value;
    }
}
