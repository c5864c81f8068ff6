package listener;

/** See callback.BindingCallback. */
public interface BindingCallback extends callback.BindingCallback {
}
