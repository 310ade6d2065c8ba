// Stand-in for a CameraView engine session (no camera here) that app/ads3/DeferredTask's default
// kind applies a flag to: only the members that kind reads. It is never ready, so the value is kept
// as pending.
package camera;

public class CameraSession {

    public final Host host = new Host();
    public boolean pending;

    public boolean isReady() {
        return false;
    }

    public void applyChange(boolean value) {
        this.pending = value;
    }

    public void refresh() {
    }

    public static final class Host {
        public final Config config = new Config();
    }

    public static final class Config {
        public int level;
    }
}
