/*
 * Each sensor reading is turned into a total acceleration in units of standard gravity, and
 * readings above 2.3 trigger e() on the attached fragment. Nothing happens while the fragment
 * field is null, and any exception is passed to CrashShield.handle instead of escaping the sensor
 * callback.
 */
package app.tracking;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.fragment.app.d_2;
import checks.ArgChecks;
import safety.CrashShield;

/**
 * SensorEventListener to detect shakes of a certain intensity level.
 */
public final class ShakeDetector implements SensorEventListener {

    public d_2 fragment;

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
        if (CrashShield.isDisabled(this)) {
            return;
        }
        try {
            ArgChecks.checkParam(sensor, "sensor");
        } catch (Throwable th) {
            CrashShield.handle(this, th);
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (CrashShield.isDisabled(this)) {
            return;
        }
        try {
            ArgChecks.checkParam(event, "event");
            d_2 fragment = this.fragment;
            if (fragment != null) {
                float[] values = event.values;
                float f = values[0];
                float f2 = values[1];
                float f3 = values[2];
                // Dividing each axis by GRAVITY_EARTH (9.80665 m/s²) gives g-units; a device at
                // rest reading (0, 0, 9.80665) yields magnitude 1.0, so exceeding 2.3 needs
                // roughly 22.6 m/s² in total.
                double d = f / SensorManager.GRAVITY_EARTH;
                double d2 = f2 / SensorManager.GRAVITY_EARTH;
                double d3 = f3 / SensorManager.GRAVITY_EARTH;
                double sqrt = Math.sqrt((d3 * d3) + ((d2 * d2) + (d * d)));
                if (sqrt > 2.3d) {
                    fragment.e();
                }
            }
        } catch (Throwable th) {
            CrashShield.handle(this, th);
        }
    }

}
