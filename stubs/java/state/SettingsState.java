// Stand-in for a CameraView internal (no camera here) that app/ads3/DeferredTask kind 1 sets: a flag
// and the listener told when it changes.
package state;

public class SettingsState {

    public boolean enabled;
    public Object listener;
}
