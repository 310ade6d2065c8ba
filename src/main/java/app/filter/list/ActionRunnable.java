/*
 * Runs one deferred action, chosen by an integer code, on a single target object. run() switches
 * on action, casts target to the type that branch expects and does that branch's work once. Many
 * branches take a single step, such as a back navigation, a view update, a latch count-down or a
 * flag change. Four branches (11 to 14) skip their work when ExceptionGuard reports the owning
 * class disabled and pass any Throwable to handleThrowable: one builds a bundle of device details
 * for i_2.x and stores whether the returned JSON enables app indexing, and one scans an activity's
 * views for short text. The native-ad branch sets up its manager and placement once per ad and
 * then loads the ad or reports failure.
 */
package app.filter.list;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.core.MultiTypeHandler;
import app.dispatch.DispatchTask;
import app.drag.ViewDragger;
import app.fragment.ext.FragmentExtensionsKt;
import app.lorvebex.LorveBexFragment;
import app.identifiers.DeviceIdentifiers;
import app.indexing.ClickTracker;
import app.indexing.ViewHierarchy;
import app.indexing.ViewObserver;
import app.safety.ExceptionGuard;
import app.sheet.SheetCloser;
import app.sync.SyncController;
import app.tasks.TaskHolder;
import app.textfield.DropdownIconDelegate;
import app.textfield.IconToggleDelegate;
import app.threading.MainDispatcher;
import app.tracking.ActivityTracker;
import app.tracking.AppIndexingSession;
import app.tracking.IndexingTask;
import app.validation.InputFieldClassifier;

import com.coloringchallenge.draw.paint.quiz.lorvebex.R;
import com.evnelia.color.challenge.presentation.filter.list.FilterListFragment;
import com.evnelia.color.challenge.presentation.filter.preview.FilterPreviewFragment;
import com.evnelia.color.challenge.presentation.filter.result.FilterResultFragment;
import com.evnelia.color.challenge.presentation.filter.share.FilterShareFragment;
import com.evnelia.color.challenge.presentation.library.challenge_record_detail.ChallengeRecordDetailFragment;
import com.evnelia.color.challenge.presentation.master_reward.MasterRewardFragment;
import com.evnelia.color.challenge.presentation.oneline.game.play.GamePlayFragment;
import com.evnelia.color.challenge.presentation.oneline.game.tutorial.OnelineGameTutorialFragment;
import com.evnelia.color.challenge.presentation.oneline.game.tutorial.play.TutorialPlayFragment;
import com.evnelia.color.challenge.presentation.setting.SettingFragment;
import com.facebook.appevents.n_2;
import com.facebook.i_2;
import com.facebook.internal.o_2;
import com.facebook.internal.s_2;
import com.facebook.internal.t_2;
import com.facebook.internal.w_2;
import com.facebook.k_2;
import com.facebook.login.DeviceAuthDialog;
import com.facebook.z_2;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.mediationsdk.utils.ErrorBuilder;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runs one of several deferred actions; {@code action} selects what is done with {@code target}.
 */
public final class ActionRunnable implements Runnable {

    /**
     * Selects the branch run() takes; any value with no case of its own, negatives included, falls
     * to the default branch, which casts target to the test-suite type.
     */
    public final int action;
    /**
     * Must be an instance of the type the selected branch casts to, otherwise run() throws
     * ClassCastException; for case 12 it is the application id string used in the request path.
     */
    public final Object target;

    /**
     * Takes the target first and the action code second, the reverse of the field order, so
     * callers must pass the arguments in this order.
     */
    public ActionRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    /**
     * Each branch returns right after its work, so a run executes exactly one branch; running the
     * same instance again repeats that branch, with case 28 keeping its one-time setup behind a
     * flag on the ad itself.
     */
    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                FilterListFragment fragment = (FilterListFragment) this.target;
                int i = FilterListFragment.DEFAULT_INDEX;
                // Navigates back first and logs "click_back_trending_filter" only after popBackTo
                // returns, so a throw from popBackTo means no event is logged.
                FragmentExtensionsKt.popBackTo(fragment, null);
                FragmentExtensionsKt.logFragmentEvent(fragment, "click_back_trending_filter", null);
                return;
            }

            case 1: {
                FilterPreviewFragment fragment = (FilterPreviewFragment) this.target;
                int i = FilterPreviewFragment.DEFAULT_INDEX;
                fragment.onBackClicked();
                return;
            }

            case 2: {
                LorveBexFragment this_run = (LorveBexFragment) this.target;
                this_run.onBackClicked();
                return;
            }

            // Case 3, the filter result's system back, stands in app/filter/ui2/ResultBackAction.

            case 4: {
                FilterShareFragment fragment = (FilterShareFragment) this.target;
                int i = FilterShareFragment.DEFAULT_REQUEST;
                // Unlike cases 0, 5, 8, 9 and 10, which pass null, this passes the
                // filterListFragment destination id to popBackTo.
                FragmentExtensionsKt.popBackTo(fragment, R.id.filterListFragment);
                return;
            }

            case 5: {
                ChallengeRecordDetailFragment fragment = (ChallengeRecordDetailFragment) this.target;
                int i = ChallengeRecordDetailFragment.DEFAULT_FLAGS;
                FragmentExtensionsKt.popBackTo(fragment, null);
                return;
            }

            case 6: {
                MasterRewardFragment fragment = (MasterRewardFragment) this.target;
                int i = MasterRewardFragment.DEFAULT_POSITION;
                fragment.onBackClicked();
                return;
            }

            case 7: {
                GamePlayFragment fragment = (GamePlayFragment) this.target;
                int i = GamePlayFragment.DEFAULT_VALUE;
                fragment.handleBack();
                return;
            }

            case 8: {
                OnelineGameTutorialFragment fragment = (OnelineGameTutorialFragment) this.target;
                int i = OnelineGameTutorialFragment.DEFAULT_VALUE;
                FragmentExtensionsKt.popBackTo(fragment, null);
                return;
            }

            case 9: {
                TutorialPlayFragment fragment = (TutorialPlayFragment) this.target;
                int i = TutorialPlayFragment.DEFAULT_VALUE;
                FragmentExtensionsKt.popBackTo(fragment, null);
                return;
            }

            case 10: {
                SettingFragment fragment = (SettingFragment) this.target;
                int i = SettingFragment.initialValue;
                FragmentExtensionsKt.popBackTo(fragment, null);
                return;
            }

            case 11: {
                n_2 reason = (n_2) this.target;
                MultiTypeHandler lambda_LambdaPostToQueue = com.facebook.appevents.f_2.a;
                // The work runs only when ExceptionGuard does not report f_2 disabled, and any
                // Throwable from f_2.d goes to handleThrowable instead of escaping run().
                if (!ExceptionGuard.isDisabled(com.facebook.appevents.f_2.class)) {
                    try {
                        com.facebook.appevents.f_2.d(reason);
                    } catch (Throwable th) {
                        ExceptionGuard.handleThrowable(com.facebook.appevents.f_2.class, th);
                    }
                }
                return;
            }

            case 12: {
                // The target for this case is the application id, which is formatted into the
                // request path below.
                String applicationId = (String) this.target;
                AppIndexingSession session = AppIndexingSession.INSTANCE;
                if (!ExceptionGuard.isDisabled(AppIndexingSession.class)) {
                    try {
                        Bundle bundle = new Bundle();
                        Context applicationCtx = com.facebook.r_2.a();
                        com.facebook.internal.c_2 defaultIdentifiers = com.facebook.internal.c_2.f;
                        com.facebook.internal.c_2 identifiers = DeviceIdentifiers.fetchIdentifiers(applicationCtx);
                        // extinfo is a five-entry JSON array in fixed order: model, identifier,
                        // the constant "0", emulator flag and locale tag; e.g. model "M1", no
                        // identifier, not an emulator and English/US give
                        // ["M1","","0","0","en_US"].
                        JSONArray extInfoArray = new JSONArray();
                        String MODEL = Build.MODEL;
                        // A null model becomes an empty string so the array still has five entries
                        // in fixed positions.
                        if (MODEL == null) MODEL = "";
                        extInfoArray.put(MODEL);
                        // Writes identifiers.a() when both identifiers and that value are
                        // non-null, otherwise an empty string; a() is called a second time to get
                        // the written value.
                        extInfoArray.put((identifiers == null ? null : identifiers.a()) != null ? identifiers.a() : "");
                        extInfoArray.put("0");
                        extInfoArray.put(FragmentExtensionsKt.isEmulator() ? "1" : "0");
                        Locale locale = null;
                        try {
                            locale = com.facebook.r_2.a().getResources().getConfiguration().locale;
                        } catch (Exception e) {
                            // Falls back to the default locale below.
                        }
                        if (locale == null) {
                            locale = Locale.getDefault();
                        }
                        // Joins language and country with an underscore, e.g. "en" and "US" give
                        // "en_US", while a locale with no country gives "en_".
                        extInfoArray.put(locale.getLanguage() + '_' + locale.getCountry());
                        String extInfo = extInfoArray.toString();
                        bundle.putString("device_session_id", AppIndexingSession.getDeviceSessionId());
                        bundle.putString("extinfo", extInfo);
                        String ignored = z_2.j;
                        // Prefixes the application id to the fixed suffix, e.g. "123" gives
                        // "123/app_indexing_session".
                        String format = String.format(Locale.US, "%s/app_indexing_session", Arrays.copyOf(new Object[]{applicationId}, 1));
                        JSONObject jSONObject = i_2.x(format, bundle, null).c().b;
                        AtomicBoolean atomicBoolean = AppIndexingSession.isAppIndexingEnabled;
                        boolean z = true;
                        // Indexing counts as enabled only if a JSON object came back and its
                        // is_app_indexing_enabled is true; a null object or a missing key gives
                        // false.
                        if (jSONObject == null || !jSONObject.optBoolean("is_app_indexing_enabled", false)) {
                            z = false;
                        }
                        atomicBoolean.set(z);
                        // When disabled the stored session id is cleared; when enabled the
                        // indexing task is started if one has been set.
                        if (!atomicBoolean.get()) {
                            AppIndexingSession.sessionId = null;
                        } else {
                            IndexingTask task = AppIndexingSession.indexingTask;
                            if (task != null) {
                                task.start();
                            }
                        }
                        // Reached only when every step above completed without throwing; a throw
                        // goes straight to handleThrowable and leaves isCheckingSession as it was.
                        AppIndexingSession.isCheckingSession = false;
                    } catch (Throwable exception) {
                        ExceptionGuard.handleThrowable(AppIndexingSession.class, exception);
                    }
                }
                return;
            }

            case 13: {
                ActivityTracker tracker = (ActivityTracker) this.target;
                DeviceIdentifiers identifiers = ActivityTracker.identifiers;
                if (!ExceptionGuard.isDisabled(ActivityTracker.class)) {
                    try {
                        // A throw from trackActivity is handed to handleThrowable rather than
                        // propagating out of run().
                        tracker.trackActivity();
                    } catch (Throwable th2) {
                        ExceptionGuard.handleThrowable(ActivityTracker.class, th2);
                    }
                }
                return;
            }

            case 14: {
                ViewObserver observer = (ViewObserver) this.target;
                i_2 lock = ViewObserver.lock;
                if (!ExceptionGuard.isDisabled(ViewObserver.class)) {
                    try {
                        // The activity is read twice from a weak reference; both the root view and
                        // the activity must still be present, otherwise the scan is skipped.
                        Reference activityWeakReference = observer.activityRef;
                        // This inner catch takes only Exception, so an Error thrown during the
                        // scan reaches the outer catch and handleThrowable.
                        try {
                            View decorView = FragmentExtensionsKt.rootViewOf((Activity) activityWeakReference.get());
                            Activity activity = (Activity) activityWeakReference.get();
                            if (decorView != null && activity != null) {
                                // Walks every view collected under the root; views
                                // InputFieldClassifier flags as sensitive are skipped before their
                                // text is read.
                                for (View view : (ArrayList<View>) ViewHierarchy.collectViews(decorView)) {
                                    if (InputFieldClassifier.isSensitiveInput(view)) {
                                        continue;
                                    }
                                    String textOfView = ViewHierarchy.getText(view);
                                    // Only text of 1 to 300 characters is passed on with the root
                                    // and the activity's local class name, e.g. an empty view or a
                                    // 301-character label is skipped.
                                    if (textOfView.length() > 0 && textOfView.length() <= 300) {
                                        HashSet processed = ClickTracker.processed;
                                        String localClassName = activity.getLocalClassName();
                                        k_2.g(view, decorView, localClassName);
                                    }
                                }
                            }
                        } catch (Exception exception) {
                            // Failures while scanning the views are ignored.
                        }
                    } catch (Throwable exception2) {
                        ExceptionGuard.handleThrowable(ViewObserver.class, exception2);
                    }
                }
                return;
            }

            case 15: {
                o_2.f((o_2) this.target);
                return;
            }

            case 16: {
                com.facebook.internal.r_2 initializer = (com.facebook.internal.r_2) this.target;
                AtomicBoolean atomicBoolean = t_2.a;
                // getClass() throws NullPointerException on a null target before any other step
                // runs.
                initializer.getClass();
                s_2 instance = s_2.a;
                // The boolean s_2.c returns for initializer.b is handed straight to
                // initializer.a.d.
                boolean result = s_2.c(initializer.b);
                initializer.a.d(result);
                return;
            }

            case 17: {
                com.facebook.appevents.l_2 event = (com.facebook.appevents.l_2) this.target;
                w_2 instance = w_2.a;
                event.getClass();
                return;
            }

            case 18: {
                DeviceAuthDialog dialog = (DeviceAuthDialog) this.target;
                int n = DeviceAuthDialog.n;
                dialog.r();
                return;
            }

            case 19: {
                TaskHolder holder = (TaskHolder) this.target;
                // Wraps the holder in DispatchTask action 9 and posts it on the holder's
                // dispatcher, which must be a MainDispatcher or the cast throws.
                DispatchTask runnable = new DispatchTask(holder, 9);
                ((MainDispatcher) holder.dispatcher).post(runnable);
                return;
            }

            case 20: {
                ((CarouselLayoutManager) this.target).s0();
                return;
            }

            case 22: {
                SheetCloser sheetCloser = (SheetCloser) this.target;
                // isPosted is cleared before schedule may be called below, so the flag is already
                // false whenever that call happens.
                sheetCloser.isPosted = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sheetCloser.behavior;
                ViewDragger dragHelper = sideSheetBehavior.i_4;
                // While the drag helper still reports settling, the closer is rescheduled with the
                // same target state; once settling stops, x(targetState) is applied only if h is
                // 2.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    sheetCloser.schedule(sheetCloser.targetState);
                } else if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.x(sheetCloser.targetState);
                }
                return;
            }

            case 23: {
                ((IconToggleDelegate) this.target).animateIcon(true);
                return;
            }

            case 24: {
                DropdownIconDelegate delegate = (DropdownIconDelegate) this.target;
                // The popup state is read once and the same value feeds both the icon update and
                // wasPopupShowing, so the two never disagree.
                boolean popupShowing = delegate.autoCompleteView.isPopupShowing();
                delegate.updateIconState(popupShowing);
                delegate.wasPopupShowing = popupShowing;
                return;
            }

            case 25: {
                ((TextInputLayout) this.target).f.requestLayout();
                return;
            }

            case 26: {
                SyncController controller = (SyncController) this.target;
                Object lock = SyncController.LOCK;
                controller.setActive(false);
                return;
            }

            case 27: {
                CountDownLatch latch = (CountDownLatch) this.target;
                IronSourceThreadManager manager = IronSourceThreadManager.INSTANCE;
                // Decrements the latch; threads blocked in await() are released once the count
                // reaches zero.
                latch.countDown();
                return;
            }

            case 28: {
                LevelPlayNativeAd nativeAd = (LevelPlayNativeAd) this.target;
                // compareAndSet lets only the first run for a given ad do the manager and
                // placement setup; later runs go straight to the load step, even when the first
                // run found no manager.
                if (nativeAd.g.compareAndSet(false, true)) {
                    com.ironsource.mediationsdk.adunit.c.g_2 manager = com.ironsource.mediationsdk.z_2.a().b();
                    nativeAd.d = manager;
                    if (manager != null) {
                        manager.a(nativeAd);
                        com.ironsource.mediationsdk.model.i_2 configurations = com.ironsource.mediationsdk.z_2.a().f.c.a;
                        com.ironsource.mediationsdk.model.j_2 placement;
                        // Placement choice: no configurations gives null; an empty name, or a name
                        // that a() does not find, falls back to b(), e.g. an unknown name "home"
                        // ends at b().
                        if (configurations == null) {
                            placement = null;
                        } else {
                            String placementName = nativeAd.a;
                            if (!TextUtils.isEmpty(placementName)) {
                                placement = configurations.a(placementName);
                                if (placement == null) {
                                    placement = configurations.b();
                                }
                            } else {
                                placement = configurations.b();
                            }
                        }
                        // Only reached when a manager was found, so nativeAd.b is set only in that
                        // case.
                        nativeAd.b = new Placement(placement);
                    }
                }
                com.ironsource.mediationsdk.adunit.c.g_2 adManager = nativeAd.d;
                // With a manager the ad loads through a(nativeAd.b); without one, the listener, if
                // set, gets an init-failed error and nothing else happens.
                if (adManager != null) {
                    adManager.a(nativeAd.b);
                } else {
                    LevelPlayNativeAdListener listener = nativeAd.c;
                    if (listener != null) {
                        listener.onAdLoadFailed(nativeAd, ErrorBuilder.buildInitFailedError("init() has failed", "Native Ad"));
                    }
                }
                return;
            }

            default: {
                com.ironsource.mediationsdk.testSuite.a_2 testSuite = (com.ironsource.mediationsdk.testSuite.a_2) this.target;
                // Empties c, detaches it from the activity's container if the activity is still
                // referenced, then clears c.
                ViewGroup content = testSuite.c;
                if (content != null) {
                    content.removeAllViews();
                }
                TestSuiteActivity activity = testSuite.a.get();
                if (activity != null) {
                    ViewGroup container = activity.getContainer();
                    if (container != null) {
                        container.removeView(testSuite.c);
                    }
                }
                // Cleared last so the container removal above still has the view to remove.
                testSuite.c = null;
                return;
            }
        }
    }
}
