/*
 * Debug logging gated by a numeric level on the shared LoggerHolder.instance: debug writes through
 * Log.d only when LevelComparator.compare(logLevel, 1) is at most 0, and logLevel starts at 4.
 */
package app.logging;

import android.util.Log;

import app.helpers.CommonHelpers;

import com.bytedance.sdk.component.utils.m_2;

import levels.LevelComparator;

public final class Logger2 {
    public int logLevel = 4;

    public final CommonHelpers tagFormatter = new CommonHelpers();

    public static void debug(String str, String str2) {
        Logger2 logger = LoggerHolder.instance;
        if (LevelComparator.compare(logger.logLevel, 1) <= 0) {
            logger.tagFormatter.getClass();
            String tag = m_2.c(str);
            Log.d(tag, str2);
        }
    }
}
