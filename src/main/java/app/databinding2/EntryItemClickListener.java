/*
 * Turns a tap on an adapter row into a callback: the row position is used as an index into
 * DeliveryOption.getEntries(), and the matching entry is passed to the dispatcher.
 */
package app.databinding2;

import android.view.View;
import android.widget.AdapterView;

import app.ui.callbacks.CallbackDispatcher;
import delivery.DeliveryOption;

public final class EntryItemClickListener implements AdapterView.OnItemClickListener {
    public final CallbackDispatcher callback;

    public EntryItemClickListener(CallbackDispatcher calling) {
        this.callback = calling;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Assumes the rows are in the same order as getEntries(). A position past the end of that
        // list throws IndexOutOfBoundsException.
        this.callback.invoke(DeliveryOption.getEntries().get(position));
    }
}
