/*
 * An immutable value holding a non-null pending intent and a no-op flag. It has value equality
 * over both fields and a hash built from the same two fields, so equal objects hash alike. The
 * null check at construction lets equals, hashCode and toString call methods on pendingIntent
 * without checks.
 */
package app.review;

import android.app.PendingIntent;

public final class ReviewInfoImpl extends ReviewInfo {
    public final PendingIntent pendingIntent;
    public final boolean isNoOp;

    public ReviewInfoImpl(PendingIntent pendingIntent, boolean isNoOp) {
        if (pendingIntent == null) {
            throw new NullPointerException("Null pendingIntent");
        } else {
            this.pendingIntent = pendingIntent;
            this.isNoOp = isNoOp;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof ReviewInfo) {
            ReviewInfo other = (ReviewInfo)o;
            // Equal only when both fields match; the other object must be a ReviewInfoImpl for
            // this cast to succeed.
            if (this.pendingIntent.equals(((ReviewInfoImpl)other).pendingIntent)) {
                ReviewInfoImpl otherImpl = (ReviewInfoImpl)other;
                if (this.isNoOp == otherImpl.isNoOp) {
                    return true;
                }
            }

            return false;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Multiplication binds tighter than ^, so this is ((1000003 ^ h) * 1000003) ^ b, where b
        // is 1231 for true and 1237 for false, the values Boolean.hashCode uses. Overflow wraps
        // silently.
        int result = (1000003 ^ this.pendingIntent.hashCode()) * 1000003 ^ (true != this.isNoOp ? 1237 : 1231);
        return result;
    }

    @Override
    public final String toString() {
        String pendingIntentString = this.pendingIntent.toString();
        return "ReviewInfo{pendingIntent=" + pendingIntentString + ", isNoOp=" + this.isNoOp + "}";
    }
}
