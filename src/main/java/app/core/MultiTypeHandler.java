/*
 * Implements several unrelated callback interfaces in one class, where the int kind fixed at
 * construction decides what target holds and which branch a shared method such as toString or
 * onApplyWindowInsets takes. Instances built around a HashMap keep a map from key to accumulator,
 * which the synchronized event methods fill, count and expose. Other methods cast target straight
 * to the type they expect, so calling one on an instance built for another use fails at the cast
 * or at first use. No method changes kind after construction.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Log;
import android.view.View;

import app.attribution.IdentifierLookup;
import app.bottombar.BottomBar;
import app.crashreport.CrashController;
import app.crashreport.TaskAwaiter;
import app.crashreport.UncaughtExceptionCall;
import app.descriptors.ClassDescriptor;
import app.descriptors.ClassifierDescriptor;
import app.entries.EntrySource;
import app.graph.NeighborComputer;
import app.mediation.RewardedAdRenderer;
import app.navigation.InsetsListener;
import app.navigation.WindowInsetsCompat;
import app.resolve.TypeParamResolver;
import kotlin.jvm.internal.Intrinsics;
import app.settings.CrashContext;
import app.sheet.EdgeInsetsCallback;
import app.sheet.SheetDialog;
import app.shield.CrashGuard;
import app.typeparams.TypeParameterDescriptor;
import app.types.KotlinType;
import app.viewmodel.SenseResultViewModel;

import com.facebook.appevents.e_2;
import com.facebook.appevents.j_2;
import com.facebook.appevents.s_2;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveFullScreenAdRewardedListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeoutException;

// Shared handler; the meaning of target depends on kind.
public final class MultiTypeHandler implements InneractiveFullScreenAdRewardedListener, InsetsListener, NeighborComputer {
    /**
     * Set once by a constructor; toString and onApplyWindowInsets branch on it, while the other
     * methods ignore it and assume target already has their type.
     */
    public final int kind;
    /**
     * Holds a TypeParamResolver, a HashMap of accumulators, a CrashController, a Field, a
     * SheetDialog, a BottomBar, a RewardedAdRenderer or an EntrySource, depending on which
     * constructor and caller made this instance.
     */
    public Object target;

    @Override
    public Iterable computeNeighbors(Object item) {
        // Throws ClassCastException unless this instance wraps a TypeParamResolver, and the null
        // check below then rejects a null target.
        TypeParamResolver resolver = (TypeParamResolver) this.target;
        ClassifierDescriptor classifier = (ClassDescriptor) item;
        SenseResultViewModel[] properties = TypeParamResolver.cache;
        Intrinsics.checkNotNullParameter(resolver, "this$0");
        // Walks each direct supertype of the given class, so a class with no supertypes yields an
        // empty list.
        Iterable supertypes = (Iterable) classifier.getTypeConstructor().getSupertypes();
        ArrayList result = new ArrayList();

        for (KotlinType supertype : (Iterable<KotlinType>) supertypes) {
            ClassifierDescriptor descriptor = supertype.getConstructor().getDeclarationDescriptor();
            TypeParameterDescriptor resolved = null;
            ClassifierDescriptor container;
            // A supertype with no declaration descriptor, or whose descriptor is not nested in a
            // class, contributes nothing.
            if (descriptor != null) {
                container = descriptor.getContainingDeclaration();
            } else {
                container = null;
            }

            ClassDescriptor classDescriptor;
            if (container instanceof ClassDescriptor) {
                classDescriptor = (ClassDescriptor) container;
            } else {
                classDescriptor = null;
            }

            if (classDescriptor != null) {
                // The resolver may also return null, which drops this supertype too; results are
                // added in supertype order and are not deduplicated.
                resolved = resolver.resolveTypeParameter(classDescriptor);
            }
            if (resolved != null) {
                result.add(resolved);
            }
        }

        return result;
    }

    public MultiTypeHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Synchronized on this handler so one batch at a time is merged into the accumulator map; a
     * null batch is ignored.
     */
    public final synchronized void accumulateEvents(com.facebook.appevents.r_2 events) {
        if (events == null) {
            return;
        }
        Set entries;
        // When the guard flags the batch, or reading its map throws (the throwable goes to the
        // guard), the whole batch is dropped without an error reaching the caller.
        if (!CrashGuard.isCrashing(events)) {
            try {
                entries = events.c.entrySet();
                Intrinsics.checkNotNullExpressionValue(entries, "events.entries");
            } catch (Throwable e) {
                CrashGuard.handleThrowable(events, e);
                entries = null;
            }
        } else {
            entries = null;
        }

        if (entries == null) {
            return;
        }

        // Each entry pairs a key with a list of events, and every event is fed to that key's
        // accumulator in list order; if no accumulator can be made for a key, its events are
        // skipped.
        for (Map.Entry entry : (Set<Map.Entry>) entries) {
            s_2 accumulator = this.getOrCreateAccumulator((com.facebook.appevents.b_2) entry.getKey());
            if (accumulator != null) {
                for (e_2 event : (List<e_2>) entry.getValue()) {
                    accumulator.a(event);
                }
            }
        }
    }

    /**
     * Adds up the size of each accumulator's c collection, locking each one while reading it; one
     * that is flagged or throws counts as zero, so accumulators holding 3 and 5 give 8.
     */
    public final synchronized int getEventCount() {
        int count = 0;

        for (s_2 state : (Collection<s_2>) ((HashMap) this.target).values()) {
            int size;
            synchronized (state) {
                if (CrashGuard.isCrashing(state)) {
                    size = 0;
                } else {
                    try {
                        size = state.c.size();
                    } catch (Throwable e) {
                        CrashGuard.handleThrowable(state, e);
                        size = 0;
                    }
                }
            }

            count += size;
        }

        return count;
    }

    /**
     * Returns the stored accumulator for the key or builds one from the settings looked up for the
     * current context; when no settings are found it returns null and stores nothing, so a later
     * call tries again.
     */
    public final synchronized s_2 getOrCreateAccumulator(com.facebook.appevents.b_2 accessTokenAppId) {
        s_2 accumulator = (s_2) ((HashMap) this.target).get(accessTokenAppId);
        if (accumulator == null) {
            Context context = com.facebook.r_2.a();
            com.facebook.internal.c_2 applicationFields = com.facebook.internal.c_2.f;
            com.facebook.internal.c_2 appSettings = IdentifierLookup.lookup(context);
            if (appSettings != null) {
                accumulator = new s_2(appSettings, j_2.b.i(context));
            }
        }

        // Both a found and a newly built accumulator are put back under the key, so the next call
        // finds it.
        if (accumulator == null) {
            return null;
        }

        ((HashMap) this.target).put(accessTokenAppId, accumulator);
        return accumulator;
    }

    /**
     * Returns the map's live key view, so keys added later show up in it; the lock covers only
     * fetching the view, not iterating it.
     */
    public final synchronized Set getStateKeys() {
        Set keys;
        keys = ((HashMap) this.target).keySet();
        Intrinsics.checkNotNullExpressionValue(keys, "stateMap.keys");
        return keys;
    }

    /**
     * Locking the controller makes concurrent crashes queue up, so each report is submitted and
     * awaited before the next thread goes on.
     */
    public final void handleUncaughtException(CrashContext settings, Thread thread, Throwable e) {
        CrashController controller = (CrashController) this.target;
        synchronized (controller) {
            String message = "Handling uncaught exception \"" + e + "\" from thread " + thread.getName();
            // Level 3 is Log.DEBUG, so this line is written only when the tag is loggable at debug
            // level.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            // The time is taken before submission, so the report records when handling began, not
            // when the worker ran the task.
            long currentTimeMillis = System.currentTimeMillis();
            Task task = controller.worker.submitTask(new UncaughtExceptionCall(controller, currentTimeMillis, e, thread, settings));
            try {
                // Blocks the crashing thread until the task ends; a timeout or any other exception
                // is logged and swallowed so this method always returns.
                TaskAwaiter.await(task);
            } catch (TimeoutException timeout) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception error) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", error);
            }
        }
    }

    @Override
    public final String toString() {
        // Only kind 9 delegates to the wrapped Field; every other kind uses the default Object
        // form.
        switch (kind) {
            case 9:
                return ((Field) this.target).toString();
            default:
                return super.toString();
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (kind) {
            case 4:
                {
                    SheetDialog dialog = (SheetDialog) this.target;
                    // A callback left from an earlier insets pass is removed first, so the
                    // behavior does not keep one built from old insets.
                    EdgeInsetsCallback callback = dialog.edgeToEdgeCallback;
                    if (callback != null) {
                        dialog.behavior.W.remove(callback);
                    }

                    // Builds a fresh callback from the sheet view and the new insets and hands it
                    // the dialog's window.
                    dialog.edgeToEdgeCallback = new EdgeInsetsCallback(dialog.bottomSheet, insets);
                    dialog.edgeToEdgeCallback.setWindow(dialog.getWindow());
                    BottomSheetBehavior behavior = dialog.behavior;
                    callback = dialog.edgeToEdgeCallback;
                    ArrayList callbacks = behavior.W;
                    // The contains check keeps the list free of duplicates if this callback is
                    // already registered.
                    if (!callbacks.contains(callback)) {
                        callbacks.add(callback);
                    }

                    return insets;
                }
            // Every kind other than 4 treats target as a BottomBar: three inset values go into its
            // bottom, left and right fields before its margins are recomputed, and the insets are
            // returned as received.
            default:
                ((BottomBar) this.target).bottomInset = insets.b();
                ((BottomBar) this.target).leftInset = insets.c();
                ((BottomBar) this.target).rightInset = insets.d();
                ((BottomBar) this.target).updateMargins();
                return insets;
        }
    }

    /**
     * Stores the source under kind 11; no method here branches on that kind.
     */
    public MultiTypeHandler(EntrySource source) {
        this.kind = 11;
        this.target = source;
    }

    /**
     * Reads index 3 of the attributes as a class name and, when present, instantiates it through
     * its no-argument constructor and passes the instance to z; a missing class or constructor
     * lands in the catch below.
     */
    public MultiTypeHandler(TypedArray attrs) {
        this.kind = 0;
        this.target = null;
        String className = attrs.getString(3);
        if (className != null) {
            try {
                android.support.v4.media.session.a_2.z(Class.forName(className).newInstance());
                this.target = null;
            } catch (Exception e) {
                // The configured class could not be instantiated; target stays null.
            }
        }
    }

    /**
     * The int becomes kind; kind 3 gets no target and every other value gets an empty HashMap,
     * which the accumulator methods require.
     */
    public MultiTypeHandler(int count) {
        this.kind = count;
        switch (count) {
            case 3:
                this.target = null;
                break;
            default:
                this.target = new HashMap<>();
        }

    }

    /**
     * requireNonNull makes a null field fail here with NullPointerException rather than later in
     * toString.
     */
    public MultiTypeHandler(Field field) {
        this.kind = 9;
        Objects.requireNonNull(field);
        this.target = field;
    }

    /**
     * Reports the default reward item first and video completion second to the renderer's rewarded
     * callback.
     */
    @Override
    public void onAdRewarded(InneractiveAdSpot ad) {
        ((RewardedAdRenderer) this.target).rewardedCallback.onUserEarnedReward(RewardItem.DEFAULT_REWARD);
        ((RewardedAdRenderer) this.target).rewardedCallback.onVideoComplete();
    }
}
