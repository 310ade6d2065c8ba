/*
 * Holds the two navigation arguments for the topic challenges screen and rebuilds them from a
 * Bundle. fromBundle is the checked entry point. It rejects a missing or null topicId or
 * topicName, so objects made there always have both fields set. equals, hashCode and toString
 * compare, hash and print only those two strings.
 */
package app.screen.onboard;

import android.os.Bundle;

import java.util.Objects;

import androidx.navigation.NavArgs;

public final class TopicChallengesFragmentArgs implements NavArgs {
    public final String topicId;
    public final String topicName;


    public TopicChallengesFragmentArgs(final String topicId, final String topicName) {
        this.topicId = topicId;
        this.topicName = topicName;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof TopicChallengesFragmentArgs)) {
            return false;
        } else {
            TopicChallengesFragmentArgs other = (TopicChallengesFragmentArgs)o;
            if (!Objects.equals(this.topicId, other.topicId)) {
                return false;
            } else {
                // Objects.equals tolerates null fields, unlike hashCode below.
                return Objects.equals(this.topicName, other.topicName);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced here, so hashing an instance built directly with a null
        // field throws; instances from fromBundle never have one.
        int result = this.topicId.hashCode();
        // The usual 31-multiplier combine keeps hashCode consistent with equals over the same two
        // fields.
        return result * 31 + this.topicName.hashCode();
    }

    @Override
    public final String toString() {
        String id = this.topicId;
        return "TopicChallengesFragmentArgs(topicId=" + id + ", topicName=" + this.topicName + ')';
    }


    public static final TopicChallengesFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set before any read so the bundle unparcels with the app's loader.
        bundle.setClassLoader(TopicChallengesFragmentArgs.class.getClassLoader());
        String topicId;
        // The key check separates a missing argument from one present but null, and each gets its
        // own message. topicId is checked first, so a bundle lacking both keys reports topicId.
        if (!bundle.containsKey("topicId")) {
            throw new IllegalArgumentException("Required argument \"topicId\" is missing and does not have an android:defaultValue");
        } else {
            topicId = bundle.getString("topicId");
            if (topicId == null) {
                throw new IllegalArgumentException("Argument \"topicId\" is marked as non-null but was passed a null value.");
            } else {
                String topicName;
                if (!bundle.containsKey("topicName")) {
                    throw new IllegalArgumentException("Required argument \"topicName\" is missing and does not have an android:defaultValue");
                } else {
                    topicName = bundle.getString("topicName");
                    if (topicName == null) {
                        throw new IllegalArgumentException("Argument \"topicName\" is marked as non-null but was passed a null value.");
                    } else {
                        return new TopicChallengesFragmentArgs(topicId, topicName);
                    }
                }
            }
        }
    }
}
