/*
 * Recreates parcelled objects for two kinds, reading fields in the order they were written. The
 * instance's kind decides what every call builds.
 */
package app.lambdas;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.IResultReceiver;

import app.review.ReviewInfoImpl;
import ipc.ParcelableBinder;

/**
 * Parcelable.Creator switched on a kind: 5 reads a ReviewInfo (pending intent, then isNoOp as an
 * int), 21 reads a ParcelableBinder (its strong binder).
 */
public class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 5: {
                PendingIntent pendingIntent = parcel.readParcelable(PendingIntent.class.getClassLoader());
                // Any non-zero int reads as true: 1 gives true and 0 gives false.
                return new ReviewInfoImpl(pendingIntent, parcel.readInt() != 0);
            }
            case 21: {
                ParcelableBinder binder = new ParcelableBinder();
                // asInterface turns the raw binder into an IResultReceiver and gives null for a
                // null binder.
                binder.mService = IResultReceiver.Stub.asInterface(parcel.readStrongBinder());
                return binder;
            }
            default:
                // An unknown kind fails when the parcel is read, rather than returning some other
                // object.
                throw new IllegalStateException("unknown parcel kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 5:
                return new app.review.ReviewInfo[size];
            case 21:
                return new ParcelableBinder[size];
            default:
                // newArray does not throw for unknown kinds; it falls back to a plain Object
                // array.
                return new Object[size];
        }
    }
}
