/*
 * Exposes callback.BindingClickListener under this package, passing callback and sourceId on to
 * it.
 */
package listener;

/** See callback.BindingClickListener. */
public class BindingClickListener extends callback.BindingClickListener {
    public BindingClickListener(callback.BindingCallback callback, int sourceId) {
        super(callback, sourceId);
    }
}
