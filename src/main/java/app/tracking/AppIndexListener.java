package app.tracking;

import com.facebook.LoggingBehavior;
import com.facebook.d0_2;
import com.facebook.internal.z_2;
import com.facebook.v_2;
import logging.SdkLog;

/**
 * Callback that logs when the app index has been sent.
 */
public final class AppIndexListener implements v_2 {

    /**
     * Logs the same message whatever the response contains.
     */
    @Override
    public final void a(d0_2 response) {
        SdkLog logger = z_2.d;
        SdkLog.log(LoggingBehavior.APP_EVENTS, LogTags.tag(), "App index sent to FB!");
    }
}
