/*
 * Rebuilds the result screen's navigation arguments from a Bundle and gives them value semantics.
 * fromBundle requires topicName and challenge to be present and non-null, throwing
 * IllegalArgumentException otherwise, and defaults the optional keys: isCorrect to false,
 * photoPath, videoPath and failType to null, and playTime to 0. equals, hashCode and toString all
 * cover the same seven fields, so two instances built from bundles with equal contents compare
 * equal.
 */
package app.challenge.result2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;
import com.evnelia.color.challenge.domain.model.FillChallenge;

import java.io.Serializable;
import java.util.Objects;

/**
 * Argument wrapper for [ChallengeResultFragment], read from the fragment's arguments bundle.
 */
public final class ChallengeResultArgs implements NavArgs {
    /**
     * Non-null when built by fromBundle; hashCode dereferences it without a null check.
     */
    public final FillChallenge challenge;
    public final String failType;
    public final boolean isCorrect;
    public final String photoPath;
    public final int playTime;
    /**
     * Non-null when built by fromBundle; hashCode dereferences it without a null check, like
     * challenge.
     */
    public final String topicName;
    public final String videoPath;

    public ChallengeResultArgs(String topicName, FillChallenge challenge, boolean isCorrect, String photoPath,
            String videoPath, String failType, int playTime) {
        this.topicName = topicName;
        this.challenge = challenge;
        this.isCorrect = isCorrect;
        this.photoPath = photoPath;
        this.videoPath = videoPath;
        this.failType = failType;
        this.playTime = playTime;
    }

    /**
     * Checks run in a fixed order (topicName, then challenge), so a bundle missing both reports
     * topicName first.
     */
    public static ChallengeResultArgs fromBundle(Bundle bundle) {
        FillChallenge challenge;
        boolean isCorrect;
        String photoPath;
        String failType;
        // The class loader is set before any read so that a Parcelable or Serializable
        // FillChallenge can be unmarshalled with the app's classes.
        bundle.setClassLoader(ChallengeResultArgs.class.getClassLoader());
        if (!bundle.containsKey("topicName")) {
            throw new IllegalArgumentException("Required argument \"topicName\" is missing and does not have an android:defaultValue");
        }
        String topicName = bundle.getString("topicName");
        // A present key holding null is rejected separately from a missing key, so the two cases
        // give different messages.
        if (topicName == null) {
            throw new IllegalArgumentException("Argument \"topicName\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("challenge")) {
            throw new IllegalArgumentException("Required argument \"challenge\" is missing and does not have an android:defaultValue");
        }
        // The type check is made at runtime on FillChallenge itself; if it were neither Parcelable
        // nor Serializable, every call would throw UnsupportedOperationException, even for a
        // well-formed bundle.
        if (Parcelable.class.isAssignableFrom(FillChallenge.class) || Serializable.class.isAssignableFrom(FillChallenge.class)) {
            challenge = (FillChallenge) bundle.get("challenge");
            if (challenge == null) {
                throw new IllegalArgumentException("Argument \"challenge\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new UnsupportedOperationException(FillChallenge.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // Starts at 0 and is overwritten only when the key exists, so a bundle without playTime
        // yields 0.
        int playTime = 0;
        if (!bundle.containsKey("isCorrect")) {
            isCorrect = false;
        } else {
            // Bundle.getBoolean returns false if the key maps to a non-boolean value, so a wrongly
            // typed entry reads the same as a missing one.
            isCorrect = bundle.getBoolean("isCorrect");
        }
        if (bundle.containsKey("photoPath")) {
            photoPath = bundle.getString("photoPath");
        } else {
            photoPath = null;
        }
        // As with photoPath and failType, a present key with a null value and an absent key both
        // give null.
        String videoPath = bundle.containsKey("videoPath") ? bundle.getString("videoPath") : null;
        if (bundle.containsKey("failType")) {
            failType = bundle.getString("failType");
        } else {
            failType = null;
        }
        if (bundle.containsKey("playTime")) {
            // Bundle.getInt returns 0 for a wrongly typed entry, matching the missing-key default.
            playTime = bundle.getInt("playTime");
        }
        return new ChallengeResultArgs(topicName, challenge, isCorrect, photoPath, videoPath, failType, playTime);
    }

    /**
     * Nullable strings go through Objects.equals so that two nulls match, and the primitives are
     * compared directly.
     */
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ChallengeResultArgs)) {
            return false;
        }
        ChallengeResultArgs challengeResultArgs = (ChallengeResultArgs) object;
        String otherTopicName = challengeResultArgs.topicName;
        if (!Objects.equals(this.topicName, otherTopicName)) {
            return false;
        }
        if (!Objects.equals(this.challenge, challengeResultArgs.challenge)) {
            return false;
        }
        if (this.isCorrect != challengeResultArgs.isCorrect) {
            return false;
        }
        if (!Objects.equals(this.photoPath, challengeResultArgs.photoPath)) {
            return false;
        }
        if (!Objects.equals(this.videoPath, challengeResultArgs.videoPath)) {
            return false;
        }
        if (!Objects.equals(this.failType, challengeResultArgs.failType)) {
            return false;
        }
        if (this.playTime != challengeResultArgs.playTime) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String photoPath = this.photoPath;
        String videoPath = this.videoPath;
        String failType = this.failType;
        // Folds the fields in constructor order as h = h*31 + next: topicName, challenge,
        // isCorrect, photoPath, videoPath, failType, playTime; null strings contribute 0. For
        // example, with every hash 0 except playTime = 5, the result is 5.
        return Integer.hashCode(this.playTime) + ((((failType != null ? failType.hashCode() : 0) + ((((photoPath == null ? 0 : photoPath.hashCode()) + ((Boolean.hashCode(this.isCorrect) + ((this.challenge.hashCode() + (this.topicName.hashCode() * 31)) * 31)) * 31)) * 31) + (videoPath == null ? 0 : videoPath.hashCode())) * 31)) * 31);
    }


    /**
     * Output has the form ChallengeResultFragmentArgs(topicName=…, …, playTime=N), with nulls
     * printed as "null".
     */
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("ChallengeResultFragmentArgs(topicName=");
        sb2.append(this.topicName);
        sb2.append(", challenge=");
        sb2.append(this.challenge);
        sb2.append(", isCorrect=");
        sb2.append(this.isCorrect);
        sb2.append(", photoPath=");
        sb2.append(this.photoPath);
        sb2.append(", videoPath=");
        sb2.append(this.videoPath);
        sb2.append(", failType=");
        sb2.append(this.failType);
        sb2.append(", playTime=");

        int playTime = this.playTime;
        return sb2.append(playTime).append(')').toString();
    }
}
