/*
 * Value holder for where feedback goes: a channel id, a list of user ids to mention and a bot
 * token, with value-based equals, hashCode and toString.
 */
package app.feedback2;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FeedbackConfiguration {
    public final String slackChannelId = "YOUR_SLACK_CHANNEL_ID";
    public final List taggedUserIds = EmptyList.INSTANCE;
    public final String slackToken = "YOUR_SLACK_BOT_TOKEN";

    /**
     * Compares the three fields in order and stops at the first mismatch; because every field
     * starts from the same fixed value, any two instances compare equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FeedbackConfiguration)) {
            return false;
        } else {
            FeedbackConfiguration that = (FeedbackConfiguration) other;
            if (!Intrinsics.areEqual(this.slackChannelId, that.slackChannelId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.taggedUserIds, that.taggedUserIds)) {
                return false;
            } else if (!Intrinsics.areEqual(this.slackToken, that.slackToken)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the field hashes with multiplier 31 in the same order equals checks them, so
        // equal instances always hash alike.
        int result = this.slackChannelId.hashCode() * 31 + this.taggedUserIds.hashCode();
        return result * 31 + this.slackToken.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder("FeedbackConfiguration(slackChannelId=")).append(this.slackChannelId).append(", taggedUserIds=").append(this.taggedUserIds).append(", slackToken=");
        builder.append(this.slackToken).append(')');
        return builder.toString();
    }
}
