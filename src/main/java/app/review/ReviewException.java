/*
 * An ApiException built from a Status, adding no fields or behaviour of its own.
 */
package app.review;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class ReviewException extends ApiException {
    public ReviewException(Status status) {
        super(status);
    }
}
