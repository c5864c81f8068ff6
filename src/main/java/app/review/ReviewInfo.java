/*
 * Parcelable review info whose writeToParcel writes the pending intent and then a 1/0 no-op flag.
 */
package app.review;

import app.lambdas.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ReviewInfo implements Parcelable {
    public static final Creator<ReviewInfo> CREATOR = new ParcelableCreator(5);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // A ReviewInfo subclass other than ReviewInfoImpl throws ClassCastException at this cast.
        ReviewInfoImpl reviewInfo = (ReviewInfoImpl)this;
        parcel.writeParcelable(reviewInfo.pendingIntent, 0);
        parcel.writeInt(reviewInfo.isNoOp ? 1 : 0);
    }
}
