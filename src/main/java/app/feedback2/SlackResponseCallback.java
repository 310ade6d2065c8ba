/*
 * Adapts one HTTP call's outcome to a receiver picked by kind at construction, with source and
 * target holding that receiver's parts. Kind 0 turns a Slack reply into a success or error
 * callback, kinds 1 and 2 settle a future, and any other kind forwards to a delegate through the
 * client's executor.
 */
package app.feedback2;

import app.functions.ErrorCallback;
import app.functions.SuccessCallback;
import kotlin.jvm.internal.Intrinsics;

import com.veltelix.feedback.api.SlackMessageResponse;
import com.vungle.ads.internal.load.n_2;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.renladex.coroutines.ApiClient;
import net.renladex.coroutines.Callback;
import net.renladex.coroutines.FilterShareState;
import net.renladex.coroutines.HttpException;
import net.renladex.coroutines.Response;

// Kind 0 reports a Slack message result, 1 and 2 complete a future,
// any other kind hands the result to the callback executor.
public final class SlackResponseCallback implements Callback {
    public final int kind;
    /**
     * For kind 0 the success callback, for the forwarding kind the client whose callback executor
     * is used.
     */
    public final Object source;
    /**
     * The error callback, the future to settle or the delegate callback, depending on kind.
     */
    public final Object target;

    public SlackResponseCallback(int kind, Object source, Object target) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    @Override
    public void onFailure(FilterShareState call, Throwable t) {
        switch (kind) {
            case 0:
                {
                    // Either callback may be null; with no error callback the failure is dropped.
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    ErrorCallback onError = (ErrorCallback) this.target;
                    if (onError != null) {
                        // Only the throwable's message is carried into the new exception.
                        onError.invoke(new Exception(t.getMessage()));
                    }
                    return;
                }
            // Kinds 1 and 2 fail the future with the original throwable, so waiters see it as the
            // cause.
            case 1:
                {
                    ((CompletableFuture) this.target).completeExceptionally(t);
                    return;
                }
            case 2:
                {
                    ((CompletableFuture) this.target).completeExceptionally(t);
                    return;
                }
            default:
                {
                    // The delegate and the throwable are wrapped in a task and handed to the
                    // client's callback executor, which decides the thread it runs on.
                    Executor executor = ((ApiClient) this.source).callbackExecutor;
                    Callback delegate = (Callback) this.target;
                    executor.execute(new n_2(this, delegate, t, 4));
                    return;
                }
        }
    }

    @Override
    public void onResponse(FilterShareState call, Response response) {
        switch (kind) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");
                    boolean succeeded = false;
                    Object body = response.body;
                    // Success needs a successful HTTP status and a body whose ok flag is true; a
                    // successful status with a null body counts as failure.
                    if (response.rawResponse.isSuccessful()) {
                        SlackMessageResponse messageResponse = (SlackMessageResponse) body;
                        if (messageResponse != null && messageResponse.getOk()) {
                            succeeded = true;
                        }
                    }

                    if (succeeded) {
                        SuccessCallback onSuccess = (SuccessCallback) this.source;
                        if (onSuccess != null) {
                            onSuccess.invoke();
                        }
                    } else {
                        SlackMessageResponse messageResponse = (SlackMessageResponse) body;
                        String error;
                        // Example: an HTTP success whose body has ok false and error
                        // channel_not_found calls the error callback with that text, while a null
                        // body or null error gives Unknown.
                        if (messageResponse == null || (error = messageResponse.getError()) == null) {
                            error = "Unknown";
                        }

                        ErrorCallback onError = (ErrorCallback) this.target;
                        if (onError != null) {
                            onError.invoke(new Exception(error));
                        }
                    }
                    return;
                }
            case 1:
                // Kind 1 completes with the body alone on success and otherwise fails the future
                // with an HttpException wrapping the response.
                if (response.rawResponse.isSuccessful()) {
                    ((CompletableFuture) this.target).complete(response.body);
                } else {
                    ((CompletableFuture) this.target).completeExceptionally(new HttpException(response));
                }
                return;
            // Kind 2 completes with the whole response whatever its status, leaving the status
            // check to whoever waits on the future.
            case 2:
                {
                    ((CompletableFuture) this.target).complete(response);
                    return;
                }
            default:
                {
                    // Same hand-off as in onFailure, with the response in place of the throwable.
                    Executor executor = ((ApiClient) this.source).callbackExecutor;
                    Callback delegate = (Callback) this.target;
                    executor.execute(new n_2(this, delegate, response, 3));
                    return;
                }
        }
    }

    /**
     * Success is stored in source and error in target, which is where kind 0 reads them.
     */
    public SlackResponseCallback(SuccessCallback onSuccess, ErrorCallback onError) {
        this.kind = 0;
        this.target = onError;
        this.source = onSuccess;
    }
}
