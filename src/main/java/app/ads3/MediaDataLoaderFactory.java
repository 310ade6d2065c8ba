/*
 * Groups several unrelated helpers. Its static methods parse a OneDT config, build confirmation
 * dialogs and schedule a delayed request for DailyWorker. Its instance methods open files as
 * ParcelFileDescriptor, hand them to MediaExtractor or MediaMetadataRetriever and close them. The
 * variant field is set by the constructors and read by t(), which returns one of two objects.
 * Several interface methods have empty bodies or return fixed values, and getSharedInstance
 * creates one instance on first use, keeps it in a static field and reuses it.
 */
package app.ads3;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;

import com.veltelix.notification.DailyWorker;
import com.veltelix.notification.Notification;
import com.veltelix.notification.NotificationConfig;
import com.coloringchallenge.draw.paint.quiz.lorvebex.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import app.ui.prompt.ConfirmDialog;

public final class MediaDataLoaderFactory implements v9.a_2, x9.y_2, x9.m_2, aa.q_2, aa.g0_2, ea.f_2, ea.e_2, mb.k_2 {
    public int variant;

    public MediaDataLoaderFactory(int i) {
        this.variant = i;
    }

    /**
     * Returns a new na.b_2 built from a refresh time and an id, with (-1, "") for empty input,
     * unparsable JSON, or a data object whose propertyName is not onedtid.
     */
    public static na.b_2 parseOneDtConfig(String str) {
        if (TextUtils.isEmpty(str)) {
            ua.a_2.b("%s : empty one dt", "OneDTParser");
            return new na.b_2(-1L, "");
        }

        try {
            JSONObject jsonObject = new JSONObject(str).optJSONObject("data");
            // The name match ignores case, so
            // {"data":{"propertyName":"OneDtId","propertyValue":"x","refreshTime":60}} gives
            // na.b_2(60, "x"), and a missing refreshTime gives -1.
            if (jsonObject != null && "onedtid".equalsIgnoreCase(jsonObject.optString("propertyName", ""))) {
                String oneDtId = jsonObject.optString("propertyValue", "");
                long refreshTime = jsonObject.optLong("refreshTime", -1L);
                return new na.b_2(refreshTime, oneDtId);
            }
        } catch (Exception e) {
            // Parse errors are reported and logged, then fall through to the same (-1, "") result
            // as empty input.
            qa.b_2.a(qa.d_2.ONE_DT_PARSE_ERROR, e);
            ua.a_2.b("%s : failed parse one dt", "OneDTParser");
        }

        return new na.b_2(-1L, "");
    }

    /**
     * Builds a ConfirmDialog whose texts and colors travel in the arguments Bundle, while the
     * three actions are set directly on the instance. The four strings must be non-null, or the
     * checks throw.
     */
    public static ConfirmDialog newDialog(String title, String message, String primaryText, String secondaryText, int primaryColor, int secondaryColor, kotlin.jvm.functions.Function0 primaryAction, kotlin.jvm.functions.Function0 secondaryAction, kotlin.jvm.functions.Function0 dismissAction) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(primaryText, "primaryText");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(secondaryText, "secondaryText");
        ConfirmDialog confirmDialog = new ConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", message);
        bundle.putString("primary_text", primaryText);
        bundle.putString("secondary_text", secondaryText);
        bundle.putInt("primary_color", primaryColor);
        bundle.putInt("secondary_color", secondaryColor);
        confirmDialog.setArguments(bundle);
        confirmDialog.primaryAction = primaryAction;
        confirmDialog.secondaryAction = secondaryAction;
        confirmDialog.dismissAction = dismissAction;
        return confirmDialog;
    }

    /**
     * Each set bit in flags replaces one argument with a default: 1, 2, 4 and 8 blank the title,
     * message, primaryText and secondaryText, 16 makes primaryColor -1, and 64 and 128 drop the
     * two actions. The secondary color never comes from the caller: it is -1 with bit 32 set, and
     * the drawable resource id otherwise. For example, flags 5 blanks the title and primaryText.
     * dismissAction is always null.
     */
    public static ConfirmDialog newDialogWithDefaults(String title, String message, String primaryText, String secondaryText, int primaryColor, kotlin.jvm.functions.Function0 primaryAction, kotlin.jvm.functions.Function0 secondaryAction, int flags) {
        return newDialog(
            (flags & 1) != 0 ? "" : title,
            (flags & 2) != 0 ? "" : message,
            (flags & 4) != 0 ? "" : primaryText,
            (flags & 8) != 0 ? "" : secondaryText,
            (flags & 16) != 0 ? -1 : primaryColor,
            (flags & 32) != 0 ? -1 : R.drawable.rect_solid_label_corner_16,
            (flags & 64) != 0 ? null : primaryAction,
            (flags & 128) != 0 ? null : secondaryAction,
            null
        );
    }

    /**
     * Finds the next notification time from the config and builds a delayed request for
     * DailyWorker that carries the notification id and icon id. The request is then handed to
     * b5.f0_2.S(context).R.
     */
    public static void scheduleDailyNotification(Context context, NotificationConfig notificationConfig, int smallIconId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(notificationConfig, "notificationConfig");
        Calendar now = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        Iterable<Notification> notifications = (Iterable) notificationConfig.getNotifications();
        List sortedWith = em.p_2.t1(new h0.f_2(4), notifications);
        int currentHour = now.get(11);
        int currentMinute = now.get(12);
        Iterator it = ((Iterable) sortedWith).iterator();
        Object match;
        // Pick the first notification still ahead of the current time today
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            match = it.next();
            Notification notification = (Notification) match;
            boolean isUpcoming = false;
            // An entry is upcoming when its hour is later than now, or when its hour equals now
            // and its minute (null read as 0) is later. At 14:30, entries for 14:45 and 15:00
            // qualify while 14:30 does not, and the first qualifying entry in list order is taken.
            if (notification.getHourOfDay() == currentHour) {
                Integer minOfHour = notification.getMinOfHour();
                if ((minOfHour != null ? minOfHour.intValue() : 0) > currentMinute) {
                    isUpcoming = true;
                }
            }
            if (!isUpcoming) {
                isUpcoming = notification.getHourOfDay() > currentHour;
            }
            if (isUpcoming) {
                break;
            }
        }
        Notification notification2 = (Notification) match;
        // When no entry qualifies, the element returned by em.p_2.Z0 is used instead, and if that
        // is null, nothing is scheduled.
        if (notification2 == null) {
            notification2 = (Notification) em.p_2.Z0(sortedWith);
            if (notification2 == null) {
                return;
            }
        }
        // Calendar fields 11, 12 and 13 are hour of day, minute and second, so milliseconds keep
        // the current value.
        calendar.set(11, notification2.getHourOfDay());
        Integer minOfHour2 = notification2.getMinOfHour();
        calendar.set(12, minOfHour2 != null ? minOfHour2.intValue() : 0);
        calendar.set(13, 0);
        // A target that has already passed moves forward 24 hours. For example, at 22:00 an 08:00
        // target becomes 08:00 tomorrow, and the log shows 600 minutes.
        if (calendar.before(now)) {
            calendar.add(11, 24);
        }
        long timeInMillis = calendar.getTimeInMillis() - now.getTimeInMillis();
        Log.d("TAG::", "scheduleWork: " + ((timeInMillis / 1000) / 60) + " minute");
        HashMap hashMap = new HashMap();
        hashMap.put("noti_id", notification2.getId());
        hashMap.put("small_icon_id", smallIconId);
        androidx.work.c0_2 requestBuilder = new androidx.work.v_2(DailyWorker.class);
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
        requestBuilder.b.g = timeUnit.toMillis(timeInMillis);
        // Rejects a delay that would overflow a long when added to the current time.
        if (Long.MAX_VALUE - System.currentTimeMillis() <= requestBuilder.b.g) {
            throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!".toString());
        }
        androidx.work.h_2 inputData = new androidx.work.h_2(hashMap);
        androidx.work.h_2.c(inputData);
        requestBuilder.b.e = inputData;
        requestBuilder.c.add("TAG_OUTPUT");
        androidx.work.w_2 workRequest = requestBuilder.a();
        b5.f0_2.S(context).R(Collections.singletonList(workRequest));
    }

    @Override
    public final Class a() {
        return ParcelFileDescriptor.class;
    }

    /**
     * Each call returns a new ub.f_2.
     */
    @Override
    public final Object b() {
        return new ub.f_2();
    }

    /**
     * Casts to ParcelFileDescriptor, so any other object throws ClassCastException, and closing
     * may throw IOException.
     */
    @Override
    public final void c(Object obj) throws IOException {
        ((ParcelFileDescriptor) obj).close();
    }

    /**
     * e, f, g, j and k have empty bodies, so calling them has no effect.
     */
    @Override
    public final void e(Bitmap bitmap, u9.c_2 pool) {
    }

    @Override
    public final void f(ea.h_2 listener) {
    }

    @Override
    public final void g() {
    }

    /**
     * Returns null for every key.
     */
    @Override
    public final File d(r9.i_2 key) {
        return null;
    }

    /**
     * Opens the file with a fixed mode value, and a missing file throws FileNotFoundException.
     */
    @Override
    public final Object h(File file) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file, 268435456);
    }

    @Override
    public final void i(MediaExtractor mediaExtractor, Object obj) throws IOException {
        mediaExtractor.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
    }

    @Override
    public final void j() {
    }

    @Override
    public final void k(r9.i_2 key, t9.j_2 writer) {
    }

    /**
     * Calls onStart right away, unlike f, which ignores the listener.
     */
    @Override
    public final void l(ea.h_2 listener) {
        listener.onStart();
    }

    @Override
    public final void m(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
    }

    /**
     * Double-checked creation: the unlocked read skips locking once com.facebook.f_2.g is set, and
     * the second read inside the lock stops two threads that both saw null from each creating an
     * instance.
     */
    public final com.facebook.f_2 getSharedInstance() {
        com.facebook.f_2 instance = com.facebook.f_2.g;
        if (instance == null) {
            synchronized (this) {
                instance = com.facebook.f_2.g;
                if (instance == null) {
                    u1.b_2 manager = u1.b_2.a(com.facebook.r_2.a());
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(manager, "getInstance(applicationContext)");
                    com.facebook.a_2 cache = new com.facebook.a_2();
                    instance = new com.facebook.f_2(manager, cache);
                    com.facebook.f_2.g = instance;
                }
            }
        }
        return instance;
    }

    @Override // x9.y_2
    public final x9.x_2 t(x9.c0_2 multiFactory) {
        // Variant 8 takes the first branch and every other value takes the second. Only the
        // single-int constructor can set 8, because the two-int constructor maps 8 to 1.
        switch (this.variant) {
            case 8:
                return new x9.e_2(new p6.f_2(this, 24), 0);
            default:
                return new x9.d0_2(multiFactory.b(Uri.class, ParcelFileDescriptor.class), 0);
        }
    }

    /**
     * Keeps variants 2 to 5 and 18 to 29 and maps any other value to 1, so 7 or 8 becomes 1 while
     * 20 stays 20.
     */
    public MediaDataLoaderFactory(int variant, int extra) {
        this.variant = variant;
        switch (variant) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
                break;
            default:
                // Unsupported variants fall back to 1
                this.variant = 1;
                break;
        }
    }

    /**
     * Sets variant 0, which t() handles like any value other than 8.
     */
    public MediaDataLoaderFactory(Context context) {
        this.variant = 0;
    }
}
