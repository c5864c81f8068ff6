/*
 * Turns incoming IResultReceiver binder calls into calls on a ParcelableBinder. Each send hands
 * its result code and bundle straight to the receiver's handleMessage.
 */
package ipc;

import android.os.Bundle;
import android.support.v4.os.IResultReceiver;

/**
 * Stands for android.support.v4.os.ResultReceiver.MyResultReceiver (private there): the binder
 * stub handed to the other process; each send reaches the receiver's handleMessage.
 */
public final class MessengerStub extends IResultReceiver.Stub {
    private final ParcelableBinder receiver;

    public MessengerStub(ParcelableBinder receiver) {
        this.receiver = receiver;
    }

    @Override
    public void send(int resultCode, Bundle resultData) {
        // Passes both values on unchanged, including a null bundle.
        receiver.handleMessage(resultCode, resultData);
    }
}
