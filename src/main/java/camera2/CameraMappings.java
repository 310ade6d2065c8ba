/*
 * Translates the app's camera options into camera2 constants through three static maps, which are
 * filled once when the class loads. findKeyByValue maps a constant back to its option. Lookups in
 * either direction go through these shared, mutable HashMaps.
 */
package camera2;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;

import java.util.HashMap;

import app.camera.options.CameraFacing;
import app.camera.options.CameraControl;
import app.camera.options.HdrMode;
import app.camera.options.WhiteBalance;

public final class CameraMappings {
    public static CameraMappings INSTANCE;

    public static final HashMap<CameraFacing, Integer> facingMap = new HashMap<>();
    public static final HashMap<WhiteBalance, Integer> whiteBalanceMap = new HashMap<>();
    public static final HashMap<HdrMode, Integer> hdrMap = new HashMap<>();

    static {
        facingMap.put(CameraFacing.BACK, CameraCharacteristics.LENS_FACING_BACK);
        facingMap.put(CameraFacing.FRONT, CameraCharacteristics.LENS_FACING_FRONT);

        whiteBalanceMap.put(WhiteBalance.AUTO, CaptureRequest.CONTROL_AWB_MODE_AUTO);
        whiteBalanceMap.put(WhiteBalance.CLOUDY, CaptureRequest.CONTROL_AWB_MODE_CLOUDY_DAYLIGHT);
        whiteBalanceMap.put(WhiteBalance.DAYLIGHT, CaptureRequest.CONTROL_AWB_MODE_DAYLIGHT);
        whiteBalanceMap.put(WhiteBalance.FLUORESCENT, CaptureRequest.CONTROL_AWB_MODE_FLUORESCENT);
        whiteBalanceMap.put(WhiteBalance.INCANDESCENT, CaptureRequest.CONTROL_AWB_MODE_INCANDESCENT);

        // Only two scene modes are mapped, so any other scene mode reads back as null.
        hdrMap.put(HdrMode.OFF, CaptureRequest.CONTROL_SCENE_MODE_DISABLED);
        hdrMap.put(HdrMode.ON, CaptureRequest.CONTROL_SCENE_MODE_HDR);
    }

    // Reverse lookup: returns the first option mapped to the given value, or null.
    public static <T extends CameraControl> T findKeyByValue(HashMap<T, Integer> map, Integer value) {
        T result = null;
        // This is a linear scan, and HashMap order is unspecified, but each map holds distinct
        // constants, so at most one key matches. For example, whiteBalanceMap with
        // CONTROL_AWB_MODE_DAYLIGHT returns WhiteBalance.DAYLIGHT, and an unmapped value returns
        // null.
        for(T key : map.keySet()) {
            // value must be non-null, since equals is called on it.
            if(value.equals(map.get(key))) {
                result = key;
                break;
            }
        }

        return result;
    }
}
