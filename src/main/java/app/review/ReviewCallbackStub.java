/*
 * Holds what an in-app review service callback needs to finish a request: the manager that issued
 * it, a logger tagged "OnRequestInstallCallback", and the TaskCompletionSource for the pending
 * task.
 */
package app.review;

import com.google.android.play.core.review.internal.zzb;
import com.google.android.play.core.review.internal.zzi;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ReviewCallbackStub extends zzb {
    public final zzi logger;
    public final TaskCompletionSource taskCompletionSource;
    public final com.google.android.play.core.review.zzi manager;

    public ReviewCallbackStub(com.google.android.play.core.review.zzi manager, TaskCompletionSource source) {
        super("com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
        zzi callbackLogger = new zzi("OnRequestInstallCallback");
        this.manager = manager;
        // Ties this object to the callback descriptor, so a same-process queryLocalInterface for
        // that descriptor returns this object rather than a proxy.
        attachInterface(this, "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
        logger = callbackLogger;
        taskCompletionSource = source;
    }
}
