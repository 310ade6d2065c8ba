/*
 * Keeps deprecation rules parsed from app settings in static collections and applies them to
 * outgoing event lists. loadDeprecatedEvents fills deprecatedEventNames and deprecatedEvents.
 * filterDeprecatedEvents removes events whose name is in that set, but only while enabled is true.
 */
package deprecation;

import com.facebook.appevents.e_2;
import com.facebook.internal.i0_2;
import com.facebook.internal.u_2;
import com.facebook.internal.w_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DeprecatedEventFilter {
    public static boolean enabled;
    public static final DeprecatedEventFilter INSTANCE = new DeprecatedEventFilter();
    public static final ArrayList<DeprecatedEvent> deprecatedEvents = new ArrayList<>();
    public static final HashSet<String> deprecatedEventNames = new HashSet<>();
    
    // Drops events whose names are marked as deprecated.
    public static final void filterDeprecatedEvents(ArrayList<e_2> events) {
        // Each method exits at once when qe.b_2.b returns true, and it hands any Throwable to
        // qe.b_2.a instead of throwing.
        if (qe.b_2.b(DeprecatedEventFilter.class)) {
            return;
        }
        try {
            if (!enabled) {
                return;
            }
            Iterator<e_2> iterator = events.iterator();
            while (iterator.hasNext()) {
                e_2 event = iterator.next();
                if (deprecatedEventNames.contains(event.f)) {
                    // Removing through the iterator edits the caller's list in place without a
                    // ConcurrentModificationException.
                    iterator.remove();
                }
            }
            return;
        } catch (Throwable e) {
            qe.b_2.a(DeprecatedEventFilter.class, e);
            return;
        }
    }
    
    // Reads deprecated events and parameters from the fetched app settings.
    public final synchronized void loadDeprecatedEvents() {
        if (qe.b_2.b(this)) {
            return;
        }
        try {
            String applicationId = com.facebook.r_2.b();
            u_2 settings = w_2.f(applicationId, false);
            if (settings == null) {
                return;
            }
            String config = settings.m;
            if (config != null && config.length() > 0) {
                JSONObject object = new JSONObject(config);
                // Only deprecatedEvents is cleared here, and names are only ever added, so a name
                // from an earlier load stays filtered.
                deprecatedEvents.clear();
                Iterator<String> iterator = object.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // getJSONObject throws for a non-object value, which ends the loop in the
                    // Exception handler and keeps the entries read so far.
                    JSONObject jsonObject = object.getJSONObject(key);
                    if (jsonObject != null) {
                        // A key flagged as a deprecated event skips its parameter list. For
                        // example, with
                        // {"a":{"is_deprecated_event":true},"b":{"deprecated_param":["x"]}}, a
                        // joins the name set and b becomes a DeprecatedEvent with [x].
                        if (jsonObject.optBoolean("is_deprecated_event")) {
                            deprecatedEventNames.add(key);
                            continue;
                        }
                        JSONArray array = jsonObject.optJSONArray("deprecated_param");
                        ArrayList<String> params = new ArrayList<>();
                        DeprecatedEvent event = new DeprecatedEvent(key, params);
                        if (array != null) {
                            event.deprecatedParams = i0_2.j(array);
                        }
                        deprecatedEvents.add(event);
                    }
                }
            }
        } catch (Exception ignored) {
            // Malformed settings are ignored.
        } catch (Throwable e) {
            qe.b_2.a(this, e);
            return;
        }
    }
}
