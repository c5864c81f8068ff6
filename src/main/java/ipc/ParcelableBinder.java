/*
 * Parcelable that travels as a binder: writing it to a parcel sends a MessengerStub built around
 * this object. handleMessage is a no-op for subclasses to override.
 */
package ipc;

import app.lambdas.ParcelCreator;
import android.support.v4.os.IResultReceiver;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableBinder implements Parcelable {
    public IResultReceiver mService;

    public void handleMessage(int msgType, Bundle msgData) {}

    @Override
    public final int describeContents() { return 0; }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        synchronized(this) {
            // The stub is created once under the lock, so every parcel carries the same binder.
            if (mService == null)
                mService = new MessengerStub(this);
            dest.writeStrongBinder(mService.asBinder());
        }
    }

    public static final Creator<ParcelableBinder> CREATOR = new ParcelCreator(21);
}
