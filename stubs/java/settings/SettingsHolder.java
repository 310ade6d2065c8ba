// Stand-in for a CameraView internal (no camera here) that app/ads3/DeferredTask kind 1 reads: the
// holder of a state.SettingsState.
package settings;

public class SettingsHolder {

    public Object state;
}
