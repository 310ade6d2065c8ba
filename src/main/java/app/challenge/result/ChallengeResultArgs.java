/*
 * Carries the seven arguments for the challenge result screen as immutable public fields: a
 * required topic name and challenge, plus an outcome flag, photo and video paths, a fail type and
 * a play time. fromBundle rebuilds an instance from a navigation Bundle. It throws
 * IllegalArgumentException when a required key is absent or null, and fills any missing optional
 * key with false, null or 0. equals and hashCode cover all seven fields in the same order, so
 * instances read from equal bundles compare equal and hash alike.
 */
package app.challenge.result;

import android.os.Bundle;
import android.os.Parcelable;

import app.ui.callbacks.NavArgs;
import checks.ArgChecks;
import com.evnelia.color.challenge.domain.model.FillChallenge;
import navargs.BundleArgs;
import strings.AppDirectories;

import java.io.Serializable;

public final class ChallengeResultArgs implements NavArgs {
    public final FillChallenge challenge;

    public final String topicName;

    public final boolean isCorrect;

    public final String photoPath;

    public final String videoPath;

    public final String failType;

    public final int playTime;

    /**
     * Only topicName and challenge are checked with ArgChecks; the path and failType strings may
     * be null and playTime may be any int, including 0 or negative.
     */
    public ChallengeResultArgs(String topicName, FillChallenge challenge, boolean isCorrect, String photoPath, String videoPath, String failType, int playTime) {
        ArgChecks.checkParam(topicName, "topicName");
        ArgChecks.checkParam(challenge, "challenge");
        this.topicName = topicName;
        this.challenge = challenge;
        this.isCorrect = isCorrect;
        this.photoPath = photoPath;
        this.videoPath = videoPath;
        this.failType = failType;
        this.playTime = playTime;
    }

    public static final ChallengeResultArgs fromBundle(Bundle bundle) {
        // topicName is required: when BundleArgs.containsArgument reports it absent, no default is
        // applied and the read stops here.
        if (!BundleArgs.containsArgument(bundle, "bundle", ChallengeResultArgs.class, "topicName")) {
            throw new IllegalArgumentException("Required argument \"topicName\" is missing and does not have an android:defaultValue");
        }
        String topicName = bundle.getString("topicName");
        // A key that is present but holds null is rejected separately from a missing key.
        if (topicName == null) {
            throw new IllegalArgumentException("Argument \"topicName\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("challenge")) {
            throw new IllegalArgumentException("Required argument \"challenge\" is missing and does not have an android:defaultValue");
        }
        // Guards the untyped read below: it throws UnsupportedOperationException when
        // FillChallenge implements neither Parcelable nor Serializable.
        if (!Parcelable.class.isAssignableFrom(FillChallenge.class) && !Serializable.class.isAssignableFrom(FillChallenge.class)) {
            throw new UnsupportedOperationException(FillChallenge.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // Bundle.get returns Object, so a value of another type stored under challenge fails this
        // cast with ClassCastException.
        FillChallenge challenge = (FillChallenge) bundle.get("challenge");
        if (challenge == null) {
            throw new IllegalArgumentException("Argument \"challenge\" is marked as non-null but was passed a null value.");
        }

        // Each optional value keeps its default when the key is absent; when present, the stored
        // value is taken as is, so a string key holding null still yields null.
        boolean isCorrect = false;
        if (bundle.containsKey("isCorrect")) {
            isCorrect = bundle.getBoolean("isCorrect");
        }

        String photoPath = null;
        if (bundle.containsKey("photoPath")) {
            photoPath = bundle.getString("photoPath");
        }

        String video = null;
        if (bundle.containsKey("videoPath")) {
            video = bundle.getString("videoPath");
        }

        String failType = null;
        if (bundle.containsKey("failType")) {
            failType = bundle.getString("failType");
        }

        int playTime = 0;
        if (bundle.containsKey("playTime")) {
            playTime = bundle.getInt("playTime");
        }
        return new ChallengeResultArgs(topicName, challenge, isCorrect, photoPath, video, failType, playTime);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (this == obj) {
            z = true;
        } else if (!(obj instanceof ChallengeResultArgs)) {
            z = false;
        } else {
            // Fields are compared one by one, returning false at the first mismatch; once all
            // others match, playTime alone decides the result.
            final ChallengeResultArgs r = (ChallengeResultArgs) obj;

            String otherTopicName = r.topicName;

            if (!ArgChecks.areEqual(this.topicName, otherTopicName)) {
                return false;
            }

            FillChallenge fill = r.challenge;

            if (!ArgChecks.areEqual(this.challenge, fill)) {
                return false;
            }
            if (this.isCorrect != r.isCorrect) {
                return false;
            }

            String otherPhotoPath = r.photoPath;

            if (!ArgChecks.areEqual(this.photoPath, otherPhotoPath)) {
                return false;
            }

            String otherVideoPath = r.videoPath;

            if (!ArgChecks.areEqual(this.videoPath, otherVideoPath)) {
                return false;
            }

            String otherFailType = r.failType;

            if (!ArgChecks.areEqual(this.failType, otherFailType)) {
                return false;
            }
            if (this.playTime == r.playTime) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // topicName and challenge are dereferenced without null checks because the constructor
        // rejects null for both, while each nullable string adds 0 when null. Every step
        // multiplies the running total by 31 and adds the next field, and
        // Integer.hashCode(playTime) is playTime itself, so instances differing only by playTime 5
        // and 6 hash exactly 1 apart.
        int topicHash = this.topicName.hashCode() * 31;

        FillChallenge challenge = this.challenge;

        int correctHash = (((challenge.hashCode() + topicHash) * 31) + Boolean.hashCode(this.isCorrect)) * 31;

        String photo = this.photoPath;
        int photoHash = ((photo == null ? 0 : photo.hashCode()) + correctHash) * 31;

        String video = this.videoPath;
        int videoHash = ((video == null ? 0 : video.hashCode()) + photoHash) * 31;

        String fail = this.failType;
        return Integer.hashCode(this.playTime) + ((videoHash + (fail != null ? fail.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        // Produces text such as FillChallengeResultV3FragmentArgs(topicName=..., challenge=...,
        // ..., playTime=0), with null fields printed as null; the last call receives playTime and
        // the closing ')'.
        StringBuilder sb = new StringBuilder("FillChallengeResultV3FragmentArgs(topicName=");
        sb.append(this.topicName);
        sb.append(", challenge=");
        sb.append(this.challenge);
        sb.append(", isCorrect=");
        sb.append(this.isCorrect);
        sb.append(", photoPath=");
        sb.append(this.photoPath);
        sb.append(", videoPath=");
        sb.append(this.videoPath);
        sb.append(", failType=");
        sb.append(this.failType);
        sb.append(", playTime=");
        return AppDirectories.appendAndClose(sb, this.playTime, ')');
    }
}
