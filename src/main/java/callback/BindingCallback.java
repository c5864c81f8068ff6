/*
 * A click that arrives through dispatchClick is passed to every handler method. All of them do
 * nothing by default, so only the one a binding overrides reacts.
 */
package callback;

/**
 * A data binding that handles its own view clicks (the generated bindings' click listener
 * interface). The bindings name the handler differently; each overrides one of these, called with
 * the listener's source id.
 */
public interface BindingCallback {

    default void onClick(int sourceId) {
    }

    default void handleCallback(int sourceId) {
    }

    default void handleClick(int sourceId) {
    }

    default void handleAction(int sourceId) {
    }

    default void onClickAction(int sourceId) {
    }

    default void onBindingClick(int sourceId) {
    }

    default void onSubmitClick(int sourceId) {
    }

    /** Hands a click with this source id to the binding's handler. */
    default void dispatchClick(int sourceId) {
        // All seven are called in a fixed order, so a binding that overrides two of them handles
        // the same click twice.
        onClick(sourceId);
        handleCallback(sourceId);
        handleClick(sourceId);
        handleAction(sourceId);
        onClickAction(sourceId);
        onBindingClick(sourceId);
        onSubmitClick(sourceId);
    }
}
