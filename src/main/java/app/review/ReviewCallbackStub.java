package app.review;

import app.reviewsupport.BinderStub;
import app.reviewsupport.TagLogger;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ReviewCallbackStub extends BinderStub {
    public final TagLogger logger;
    public final TaskCompletionSource taskCompletionSource;
    public final InAppReviewManager manager;

    public ReviewCallbackStub(InAppReviewManager manager, TaskCompletionSource source) {
        super();
        // Creates the logger tagged "OnRequestInstallCallback" for this callback.
        TagLogger callbackLogger = new TagLogger("OnRequestInstallCallback");
        this.manager = manager;
        // Binds this object to the review service callback descriptor, so incoming binder
        // transactions for that interface reach this stub.
        attachInterface(this, "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
        logger = callbackLogger;
        taskCompletionSource = source;
    }
}
