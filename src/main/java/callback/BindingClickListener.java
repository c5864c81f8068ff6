/*
 * Adapts View clicks to bindings: each view gets a listener fixed to its source id, and every
 * click is forwarded with that id.
 */
package callback;

import android.view.View;

/** A view click listener that hands the click, with its source id, to a binding. */
public class BindingClickListener implements View.OnClickListener {

    public final BindingCallback callback;

    public final int sourceId;

    public BindingClickListener(BindingCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.dispatchClick(sourceId);
    }
}
