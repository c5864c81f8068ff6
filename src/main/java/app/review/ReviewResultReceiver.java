/*
 * Completes a pending task with a null result when any result arrives, running on the given
 * handler's thread.
 */
package app.review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ReviewResultReceiver extends ResultReceiver {
    public final TaskCompletionSource taskCompletionSource;

    public ReviewResultReceiver(Handler handler, TaskCompletionSource source) {
        super(handler);
        taskCompletionSource = source;
    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle resultData) {
        // resultCode and resultData are ignored; trySetResult returns false instead of throwing if
        // the task is already complete.
        taskCompletionSource.trySetResult(null);
    }
}
