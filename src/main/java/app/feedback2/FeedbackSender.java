/*
 * Posts a feedback text to a Slack channel: it reads the shared configuration, builds a message
 * that mentions the configured users and sends it through a lazily created client. The outcome
 * reaches the caller only through the success or error callback handed to the request.
 */
package app.feedback2;

import app.feedback.SlackClient;
import kotlin.collections.EmptyList;
import kotlin.Lazy;
import app.feedback.SlackApi;
import app.functions.ErrorCallback;
import app.functions.SuccessCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

import com.veltelix.feedback.api.SlackMessageBody;

import java.util.Collection;
import java.util.List;

public final class FeedbackSender {
    /**
     * The client is created on the first send and reused for later ones.
     */
    public final Lazy slackClient = LazyKt.lazy(SlackClient::create);

    public final void sendFeedback(String message, SuccessCallback onSuccess, ErrorCallback onError) {
        // An empty message, a missing configuration or a null channel id all return silently
        // without calling either callback.
        if (message.length() != 0) {
            FeedbackConfiguration configuration = com.bumptech.glide.c_2.d;
            if (configuration != null) {
                String channelId = configuration.slackChannelId;
                if (channelId != null) {
                    List taggedUserIds = configuration.taggedUserIds;
                    if (taggedUserIds == null) {
                        taggedUserIds = EmptyList.INSTANCE;
                    }

                    // With tagged ids U1 and U2 the text becomes Yolo <@U1> <@U2> followed by the
                    // fixed phrase; with no ids a fixed greeting to the whole team goes in their
                    // place.
                    StringBuilder builder = new StringBuilder("Yolo");
                    if (!((Collection) taggedUserIds).isEmpty()) {
                        for (String userId : (List<String>) taggedUserIds) {
                            builder.append(" <@").append(userId).append(">");
                        }
                    } else {
                        builder.append(" cả team ơi, ");
                    }

                    // The message sits between triple backticks so Slack shows it as a code block.
                    String text = builder.append(" feedback mới này :dart:```").append(message).append("```").toString();
                    Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
                    // The request is enqueued with a callback holding both handlers, which decides
                    // later which one runs.
                    SlackMessageBody body = new SlackMessageBody(channelId, text);
                    ((SlackApi) this.slackClient.getValue()).postMessage(body).enqueue(new SlackPostCallback(onSuccess, onError));
                }
            }
        }

    }
}
