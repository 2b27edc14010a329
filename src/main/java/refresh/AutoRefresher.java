/*
 * Listens to the default accelerometer and calls the stored callback whenever the measured
 * acceleration, less gravity, passes the threshold. start and resume register the listener, while
 * stop and pause unregister it. The callback can be set at any time, and no call is made while it
 * is null.
 */
package refresh;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 摇一摇选号: listens to the accelerometer while started and calls its callback on each shake.
 */
public class AutoRefresher implements SensorEventListener {

    /** What a shake does. */
    public interface ActionCallback {
        void performAction();
    }

    /** Acceleration (m/s², gravity removed) that counts as a shake. */
    private static final float SHAKE_THRESHOLD = 15f;

    private final SensorManager sensorManager;
    private ActionCallback callback;

    public AutoRefresher(Activity activity) {
        this.sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setCallback(ActionCallback callback) {
        this.callback = callback;
    }

    public void setRefreshListener(ActionCallback callback) {
        setCallback(callback);
    }

    public void start() {
        register();
    }

    public void stop() {
        unregister();
    }

    public void pause() {
        unregister();
    }

    public void resume() {
        register();
    }

    private void register() {
        // If the sensor service or the accelerometer is missing, nothing is registered, so no
        // callbacks ever come.
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    private void unregister() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // This is the vector length minus standard gravity. A phone at rest reads about 9.81 and
        // gives near 0, so a shake needs a magnitude above about 24.8. Every reading above the
        // threshold calls the callback, so one shake may call it more than once.
        double acceleration = Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH;
        if (acceleration > SHAKE_THRESHOLD && callback != null) {
            callback.performAction();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
