/*
 * Gathers many unrelated callback interfaces into one class. The int type chooses the behaviour,
 * and target holds the object that behaviour acts on. Six methods switch on type. The rest ignore
 * it and always cast target to one class, such as the View that ContentInputConnection relies on
 * in commitContentInternal. Both fields are set once in the constructor, so each instance serves
 * one purpose. The creator must pair each type with a target of the matching class, or the cast
 * fails when the callback fires.
 */
package app.inputcontent;

import android.content.ClipData;
import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Display;
import android.view.View;

import androidx.fragment.app.c1_2;
import androidx.fragment.app.t1_2;
import androidx.media3.common.Metadata;

import coroutines.CoroutineLauncher;

import com.applovin.exoplayer2.c.i_2;
import com.evnelia.color.challenge.presentation.color_sense.level_preview.SenseLevelPreviewFragment;
import com.evnelia.color.challenge.presentation.fill_coloring.challenge_detail.ChallengeDetailFragment;
import com.evnelia.color.challenge.presentation.filter.preview.FilterPreviewFragment;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.common.collect.d2_2;
import com.google.common.collect.e2_2;
import com.google.common.collect.n0_2;
import com.google.common.collect.o0_2;
import com.google.common.collect.s0_2;

import app.data.prefs.PermissionChecker;
import app.fragment.ext.FragmentExtensionsKt;
import app.ads3.BaseAdListener;
import rewards.AdResult;
import tasks.PendingRunnable;
import qm.c_2;
import kotlin.jvm.internal.Intrinsics;
import callback.FragmentCallback;
import payload.ContentPayload;

import playback.PlayerCore;
import playback.PlayerHolder;

import arrays.ArrayExtensions;

import errors.ErrorReceiver;

import encoding.CueEncoder;

import java.util.Arrays;
import java.util.Map;
import java.util.regex.Pattern;

import codec.CodecInfo;
import codec.CodecUtil;
import codec.ScoreFunction;

import subtitle.CueBatch;
import subtitle.EncodedSample;
import subtitle.SubtitleProcessor;

import selection.SelectionParameters;
import selection.TrackInfo;
import selection.TrackInfoFactory;
import selection.TrackSelectorImpl;

import viewcompat.ContentInfoBuilder;
import viewcompat.ViewContentCompat;

import contentinfo.ContentBuilderHolder;

import player.DeviceDetails;
import player.MediaDetails;
import player.PlayerListener;
import player.SelectionSettings;
import player.TrackGroupInfo;
import player.VideoDimensions;

import text.CueSet;

import video.FrameReleaseHelper;

import seek.SampleSeeker;
import seek.TimestampConverter;

import util.ListenerEvent;
import util.MediaLog;
import util.MediaUtil;
import util.ValueConsumer;

import result.ResultCallback;

import display.DefaultDisplayListener;

public final class DispatchListener implements c1_2, ResultCallback, ListenerEvent, ValueConsumer, ScoreFunction, TrackInfoFactory, TimestampConverter, com.applovin.exoplayer2.e.a_2.d_2, i_2.a_2, com.applovin.exoplayer2.m.m_2.b_2.a_2, OnUserEarnedRewardListener, OnFailureListener, DefaultDisplayListener {
    /**
     * Branch selector, fixed at construction. Each switching method sends any value it does not
     * name to its default branch, so an unexpected code quietly takes that path.
     */
    public final int type;

    /**
     * The captured object, cast inside each method to the class that method or branch expects. A
     * mismatched type and target throws ClassCastException only when the callback runs, not at
     * construction.
     */
    public final Object target;

    public DispatchListener(Object requestCode, int i) {
        this.type = i;
        this.target = requestCode;
    }

    /**
     * Handles a permission result that maps each permission name to its granted flag. Each branch
     * stops at the first entry that is both in the required list and not granted, and shows the
     * denied dialog. Entries outside that list are ignored, so an empty map, or one where only
     * non-required permissions are denied, still goes on to the follow-up action.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final void a(Object permissionsResult) {
        switch (this.type) {
            case 27:
                SenseLevelPreviewFragment this$0 = (SenseLevelPreviewFragment) this.target;
                Map<String, Boolean> permissions = (Map<String, Boolean>) permissionsResult;
                int code = SenseLevelPreviewFragment.defaultCode;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(permissions, "permissions");
                for (Map.Entry<String, Boolean> entry : permissions.entrySet()) {
                    // The getClass() call below only throws if the checker is null. The required
                    // list itself comes from the static getRequiredPermissions.
                    PermissionChecker permissionChecker = (PermissionChecker) this$0.soundManager.getValue();
                    permissionChecker.getClass();
                    if (ArrayExtensions.contains(PermissionChecker.getRequiredPermissions(), entry.getKey()) && !entry.getValue().booleanValue()) {
                        FragmentExtensionsKt.showPermissionDeniedDialog(this$0);
                        return;
                    }
                }
                // All required permissions are granted. Control passes to showInterstitialThen
                // with the "full_play" key and a FragmentCallback of kind 2 that wraps this
                // fragment.
                FragmentExtensionsKt.showInterstitialThen(this$0, "full_play", new FragmentCallback(2, this$0, true));
                return;
            case 28:
                ChallengeDetailFragment detailFragment = (ChallengeDetailFragment) this.target;
                Map<String, Boolean> permissions2 = (Map<String, Boolean>) permissionsResult;
                int code2 = ChallengeDetailFragment.defaultCode;
                Intrinsics.checkNotNullParameter(detailFragment, "this$0");
                Intrinsics.checkNotNullParameter(permissions2, "permissions");
                for (Map.Entry<String, Boolean> entry2 : permissions2.entrySet()) {
                    PermissionChecker permissionChecker2 = (PermissionChecker) detailFragment.permissionManager.getValue();
                    permissionChecker2.getClass();
                    if (ArrayExtensions.contains(PermissionChecker.getRequiredPermissions(), entry2.getKey()) && !entry2.getValue().booleanValue()) {
                        FragmentExtensionsKt.showPermissionDeniedDialog(detailFragment);
                        return;
                    }
                }
                // Same check as case 27, but success starts playback directly, with no
                // interstitial step.
                detailFragment.startPlayback(true);
                return;
            default:
                // Default branch, taken for any type other than 27 and 28. On success it calls
                // tryNow on the filter preview.
                FilterPreviewFragment filterFragment = (FilterPreviewFragment) this.target;
                Map<String, Boolean> permissions3 = (Map<String, Boolean>) permissionsResult;
                int code3 = FilterPreviewFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(filterFragment, "this$0");
                Intrinsics.checkNotNullParameter(permissions3, "permissions");
                for (Map.Entry<String, Boolean> entry3 : permissions3.entrySet()) {
                    PermissionChecker permissionChecker3 = (PermissionChecker) filterFragment.permissionHelper.getValue();
                    permissionChecker3.getClass();
                    if (ArrayExtensions.contains(PermissionChecker.getRequiredPermissions(), entry3.getKey()) && !entry3.getValue().booleanValue()) {
                        FragmentExtensionsKt.showPermissionDeniedDialog(filterFragment);
                        return;
                    }
                }
                filterFragment.tryNow();
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            // Hands the captured throwable to the receiver. Because of the cast to Exception,
            // target must be an Exception, not just any Throwable.
            case 11:
                ((ErrorReceiver) obj).onError((Exception) ((Throwable) this.target));
                return;
            case 17:
                SubtitleProcessor processor = (SubtitleProcessor) this.target;
                CueBatch batch = (CueBatch) obj;
                processor.getClass();
                long startTimeUs = batch.startTimeUs;
                processor.encoder.getClass();
                // The batch's cues are encoded together with its duration. The sample is always
                // added to samples, whether or not it is written below.
                byte[] encoded = CueEncoder.encode(batch.cues, batch.durationUs);
                EncodedSample sample = new EncodedSample(startTimeUs, encoded);
                processor.samples.add(sample);
                long outputStartTimeUs = processor.outputStartTimeUs;
                // Writes the sample at once when outputStartTimeUs is Long.MIN_VALUE + 1, or when
                // the batch starts at or after it. Example: with an output start of 5,000,000 us
                // and a batch start of 4,000,000 us, the sample is only stored.
                if (outputStartTimeUs == -9223372036854775807L || batch.startTimeUs >= outputStartTimeUs) {
                    processor.write(sample);
                    return;
                }
                return;
            default:
                ((n0_2) this.target).o0((CueBatch) obj);
                return;
        }
    }

    /**
     * Builds one TrackInfo per track of the group, in group order. Each gets the group index i,
     * the shared SelectionParameters from target, and the matching entry of tracks. tracks must
     * hold at least group.length entries, or the indexing throws.
     */
    @Override
    public final e2_2 createTrackInfos(int i, TrackGroupInfo group, int[] tracks) {
        d2_2 ordering = TrackSelectorImpl.FORMAT_ORDERING;
        SelectionParameters parameters = (SelectionParameters) this.target;
        o0_2 empty = s0_2.d;
        FragmentExtensionsKt.requireNotNegative(4, "initialCapacity");
        // Starts with room for four. The array grows only when the next slot would not fit, so a
        // group of six first grows when newSize reaches 5, and copyOf keeps the earlier entries.
        Object[] elements = new Object[4];
        int trackIndex = 0;
        int size = 0;
        while (trackIndex < group.length) {
            TrackInfo trackInfo = new TrackInfo(i, group, trackIndex, parameters, tracks[trackIndex]);
            int newSize = size + 1;
            if (elements.length < newSize) {
                elements = Arrays.copyOf(elements, CoroutineLauncher.growCapacity(elements.length, newSize));
            }
            elements[size] = trackInfo;
            trackIndex++;
            size = newSize;
        }
        // Hands the filled count, with the possibly larger array, to s0_2.n to form the returned
        // collection.
        return s0_2.n(size, elements);
    }

    /**
     * Forwards both arguments to the target function in swapped order: the string goes first, then
     * the bundle.
     */
    @Override
    public final void c(Bundle bundle, String str) {
        c_2 function2 = (c_2) this.target;
        Intrinsics.checkNotNullParameter(function2, "$tmp0");
        Intrinsics.checkNotNullParameter(str, "p0");
        function2.invoke(str, bundle);
    }

    /**
     * Delivers content committed by the IME to the target View through receiveContent. It returns
     * true only when receiveContent returns null. A false result lets ContentInputConnection fall
     * back to the wrapped connection.
     */
    public final boolean commitContentInternal(ContentPayload contentPayload, int i, Bundle bundle) {
        View parentView;
        parentView = (View) this.target;
        // Flag bit 1 is InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION. Only then is read
        // access requested, and a failed request returns false before any content is built.
        if (Build.VERSION.SDK_INT >= 25 && (i & 1) != 0) {
            try {
                ((InputContent) contentPayload.content).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((InputContent) contentPayload.content).getInfo();
            // Copies the extras instead of writing into the caller's bundle. It then adds the
            // platform InputContentInfo under the compat key, so receivers can reach it.
            bundle = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContent inputContent = (InputContent) contentPayload.content;
        ClipDescription description = inputContent.getDescription();
        // The clip carries a single item, the content URI, labelled by the content's description.
        // The link URI travels separately on the builder.
        ClipData clipData = new ClipData(description, new ClipData.Item(((InputContent) contentPayload.content).getContentUri()));
        Uri linkUri = ((InputContent) contentPayload.content).getLinkUri();
        ContentBuilderHolder builderHolder = new ContentBuilderHolder(clipData, 2);
        ((ContentInfoBuilder) builderHolder.impl).setLinkUri(linkUri);
        ((ContentInfoBuilder) builderHolder.impl).setExtras(bundle);
        // Any non-null result from receiveContent counts as not handled here.
        return ViewContentCompat.receiveContent(parentView, ((ContentInfoBuilder) builderHolder.impl).build()) == null;
    }

    /**
     * Scores a codec 1 or 0. It gets 1 only if its MIME type equals the format's m field or
     * CodecUtil's alternative MIME type, and supportsFormat also accepts the format with the false
     * flag. A MIME match alone still scores 0.
     */
    @Override
    public final int getScore(Object obj) {
        CodecInfo codecInfo = (CodecInfo) obj;
        androidx.media3.common.b_2 format = (androidx.media3.common.b_2) this.target;
        String mimeType = format.m;
        Pattern pattern = CodecUtil.CODEC_PATTERN;
        codecInfo.getClass();
        return (codecInfo.mimeType.equals(mimeType) || codecInfo.mimeType.equals(CodecUtil.alternativeMimeType(format))) && codecInfo.supportsFormat(format, false) ? 1 : 0;
    }

    /**
     * Notifies one PlayerListener, with the branch choosing which callback and payload to use.
     * Every branch except 5 passes the value captured at construction.
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.type) {
            case 3:
                MediaDetails mediaDetails = (MediaDetails) this.target;
                PlayerListener listener = (PlayerListener) obj;
                int flags = PlayerCore.defaultFlags;
                listener.onMediaDetailsChanged(mediaDetails);
                return;
            case 4:
                SelectionSettings selectionSettings = (SelectionSettings) this.target;
                PlayerListener listener2 = (PlayerListener) obj;
                int flags2 = PlayerCore.defaultFlags;
                listener2.onSelectionSettingsChanged(selectionSettings);
                return;
            case 5:
                // Reads the holder's state when invoked, so the listener gets the media details
                // current at dispatch time rather than at construction.
                PlayerHolder playerHolder = (PlayerHolder) this.target;
                ((PlayerListener) obj).onMediaDetailsChanged(playerHolder.state.mediaDetails);
                return;
            case 6:
                Metadata metadata = (Metadata) this.target;
                ((PlayerListener) obj).onMetadata(metadata);
                return;
            case 7:
                CueSet cueSet = (CueSet) this.target;
                ((PlayerListener) obj).onCues(cueSet);
                return;
            case 8:
                DeviceDetails deviceDetails = (DeviceDetails) this.target;
                ((PlayerListener) obj).onDeviceDetailsChanged(deviceDetails);
                return;
            // Any type outside 3 to 8 reports video dimensions.
            default:
                VideoDimensions videoDimensions = (VideoDimensions) this.target;
                ((PlayerListener) obj).onVideoDimensionsChanged(videoDimensions);
                return;
        }
    }

    /**
     * Delegates cancellation to the target's a(). A null target fails the parameter check and
     * throws.
     */
    @Override
    public final void onCancel() {
        t1_2 this$0 = (t1_2) this.target;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.a();
    }

    @Override
    public final void onDefaultDisplayChanged(Display display) {
        switch (this.type) {
            case 15:
                // Type 15 recomputes vsync timing for the new display. A null target throws
                // NullPointerException before any field changes.
                FrameReleaseHelper releaseHelper = (FrameReleaseHelper) this.target;
                if (releaseHelper == null) {
                    throw null;
                }
                if (display != null) {
                    // Derives the vsync period from the refresh rate, truncated to whole
                    // nanoseconds, and sets the offset to 80% of it. Example: 60 Hz gives 1e9 / 60
                    // = 16,666,666 ns, and an offset of 16,666,666 * 80 / 100 = 13,333,332 ns.
                    long durationNs = (long) (1.0E9d / display.getRefreshRate());
                    releaseHelper.vsyncDurationNs = durationNs;
                    releaseHelper.vsyncOffsetNs = (durationNs * 80) / 100;
                    return;
                } else {
                    MediaLog.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
                    // Without a display, both timings are overwritten with Long.MIN_VALUE + 1
                    // after a warning is logged, so earlier values do not survive.
                    releaseHelper.vsyncDurationNs = -9223372036854775807L;
                    releaseHelper.vsyncOffsetNs = -9223372036854775807L;
                    return;
                }
            default:
                // Other types hand the display to a static helper on the target's class.
                com.applovin.exoplayer2.m.m_2.a((com.applovin.exoplayer2.m.m_2) this.target, display);
                return;
        }
    }

    /**
     * Runs the deferred action at most once and then clears it, so a later failure finds null and
     * does nothing. The exception itself is not examined. If the action throws, the clearing step
     * is skipped and the action stays set.
     */
    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        PendingRunnable pendingRunnable = (PendingRunnable) this.target;
        Intrinsics.checkNotNullParameter(pendingRunnable, "this$0");
        Intrinsics.checkNotNullParameter(exc, "it");
        Runnable runnable = pendingRunnable.pendingAction;
        if (runnable != null) {
            runnable.run();
        }
        pendingRunnable.pendingAction = null;
    }

    /**
     * Records the earned reward on the target as an AdResult built from the reward's type only. A
     * null target makes this a no-op, while a null type fails the check and throws.
     */
    @Override // com.google.android.gms.ads.OnUserEarnedRewardListener
    public final void onUserEarnedReward(RewardItem rewardItem) {
        BaseAdListener baseAdListener = (BaseAdListener) this.target;
        Intrinsics.checkNotNullParameter(rewardItem, "rewardItem");
        if (baseAdListener != null) {
            Object obj = AdResult.Companion;
            String type = rewardItem.getType();
            Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
            rewardItem.getAmount();
            baseAdListener.listener = new AdResult(type);
        }
    }

    /**
     * Passes the released buffer to target. Type 22 goes through a static helper on the target's
     * class, and any other type through the target's own a method. The buffer must be a k_2, or
     * the cast throws.
     */
    @Override
    public final void releaseOutputBuffer(i_2 buffer) {
        switch (this.type) {
            case 22:
                com.applovin.exoplayer2.i.c_2.a((com.applovin.exoplayer2.i.c_2) this.target, (com.applovin.exoplayer2.i.k_2) buffer);
                return;
            default:
                ((com.applovin.exoplayer2.i.d_2) this.target).a((com.applovin.exoplayer2.i.k_2) buffer);
                return;
        }
    }

    @Override
    public final long timeUsToTargetTime(long timeUs) {
        switch (this.type) {
            case 16:
                SampleSeeker seeker = (SampleSeeker) this.target;
                // Turns a time into a sample index. It multiplies before dividing by 1,000,000 to
                // keep precision, then clamps to 0..sampleCount-1. Example: 44,100 Hz at 2,000,000
                // us gives 88,200, clamped to 49,999 when sampleCount is 50,000.
                return MediaUtil.clamp((seeker.sampleRate * timeUs) / 1000000, 0L, seeker.sampleCount - 1);
            default:
                // Other types delegate the conversion to the target's a.
                return ((com.applovin.exoplayer2.e.p_2) this.target).a(timeUs);
        }
    }
}
