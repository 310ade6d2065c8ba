/*
 * Carries the topic id that the topic levels screen receives as a navigation argument, read from a
 * Bundle, and compares instances by that id alone.
 */
package color.sense.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.Objects;

public final class SenseTopicLevelsFragmentArgs implements NavArgs {
    public final String topicId;

    public SenseTopicLevelsFragmentArgs(String str) {
        this.topicId = str;
    }

    public static final SenseTopicLevelsFragmentArgs fromBundle(Bundle bundle) {
        String str;
        // A bundle without the key yields a null topic id instead of throwing, and a key stored as
        // null also gives null.
        if (bundle.containsKey("topicId")) {
            str = bundle.getString("topicId");
        } else {
            str = null;
        }
        return new SenseTopicLevelsFragmentArgs(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SenseTopicLevelsFragmentArgs)) {
            return false;
        }
        if (!Objects.equals(this.topicId, ((SenseTopicLevelsFragmentArgs) obj).topicId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.topicId;
        // Null ids hash to 0, which is consistent with equals treating two null ids as equal.
        return str == null ? 0 : str.hashCode();
    }

    @Override
    public final String toString() {
        return "SenseTopicLevelsFragmentArgs(topicId=" + this.topicId + ')';
    }
}
