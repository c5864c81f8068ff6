package app.reviewsupport;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stands for Play Core's internal (obfuscated) AIDL stub base: a Binder that is its own interface.
 */
public abstract class BinderStub extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
