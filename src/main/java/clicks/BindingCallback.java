package clicks;

/** See callback.BindingCallback. */
public interface BindingCallback extends callback.BindingCallback {
}
