// Stand-in for a CameraView internal listener (no camera here) that app/ads3/DeferredTask kind 1
// tells of a changed flag.
package listeners;

public interface StateListener {

    void onChanged(boolean value);
}
