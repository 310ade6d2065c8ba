/*
 * Holds the arguments of a level result screen: topic, level id, completion flag, video path and
 * failure type. fromBundle reads each one as optional with a default, and equals, hashCode and
 * toString treat the five fields as one value.
 */
package app.challenge.viewmodel;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;


public final class SenseLevelResultFragmentArgs implements NavArgs {
    public final String topicId;
    public final int id;
    public final boolean isCompleted;
    public final String videoPath;
    public final String failType;

    public SenseLevelResultFragmentArgs(String topicId, int id, boolean isCompleted, String videoPath, String failType) {
        this.topicId = topicId;
        this.id = id;
        this.isCompleted = isCompleted;
        this.videoPath = videoPath;
        this.failType = failType;
    }

    /**
     * Never throws for missing keys. An empty bundle yields topicId null, id 0, isCompleted false,
     * videoPath null and failType null.
     */
    public static final SenseLevelResultFragmentArgs fromBundle(Bundle bundle) {
        String topic = null;
        // topicId stays null unless the bundle holds the key.
        if (bundle.containsKey("topicId")) {
            topic = bundle.getString("topicId");
        }
        // The id field is read from the key "levelId", the same name toString prints for it.
        return new SenseLevelResultFragmentArgs(topic, bundle.containsKey("levelId") ? bundle.getInt("levelId") : 0, bundle.containsKey("isCompleted") ? bundle.getBoolean("isCompleted") : false, bundle.containsKey("videoPath") ? bundle.getString("videoPath") : null, bundle.containsKey("failType") ? bundle.getString("failType") : null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SenseLevelResultFragmentArgs)) {
            return false;
        }
        SenseLevelResultFragmentArgs other = (SenseLevelResultFragmentArgs) obj;
        return Intrinsics.areEqual(this.topicId, other.topicId) && this.id == other.id && this.isCompleted == other.isCompleted && Intrinsics.areEqual(this.videoPath, other.videoPath) && Intrinsics.areEqual(this.failType, other.failType);
    }

    @Override
    public final int hashCode() {
        String topic = this.topicId;
        // Folds the fields into a chain that multiplies by 31, with nulls counting as 0. For topic
        // null, id 3, isCompleted false and both strings null: combined is 3 * 31 = 93, withFlag
        // is (1237 + 93) * 31 = 41230, withPath is 41230 * 31 = 1278130, and the result stays
        // 1278130.
        int combined = (Integer.hashCode(this.id) + (topic == null ? 0 : topic.hashCode()) * 31) * 31;
        int withFlag = (Boolean.hashCode(this.isCompleted) + combined) * 31;
        String path = this.videoPath;
        int withPath = (withFlag + (path == null ? 0 : path.hashCode())) * 31;
        String failure = this.failType;
        return withPath + (failure != null ? failure.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SenseLevelResultFragmentArgs(topicId=");
        builder.append(this.topicId);
        builder.append(", levelId=");
        builder.append(this.id);
        builder.append(", isCompleted=");
        builder.append(this.isCompleted);
        builder.append(", videoPath=");
        builder.append(this.videoPath);
        builder.append(", failType=");
        return builder.append(this.failType).append(')').toString();
    }
}
