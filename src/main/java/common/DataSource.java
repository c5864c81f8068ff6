/*
 * Wraps each observer so that an observer registered after the current value has already reached
 * someone skips that value and gets only later ones. version counts the values set, and delivered
 * records the version last passed on; all wrappers share both. set and update call setValue
 * directly. post and load go through postValue, which LiveData turns into a setValue on the main
 * thread, so every value is counted.
 */
package common;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * A LiveData event holder: set and update set the value on the main thread, post and load post it.
 * An event that an observer has received is not handed again to an observer that comes later, such
 * as the one a screen registers when its view is made again on the way back to it (else the screen
 * would repeat the event: navigate, open a dialog or an activity once more). Every observer
 * registered gets each new value.
 */
public class DataSource<T> extends MutableLiveData<T> {
    /** The number of values set, and that of the last value an observer received. */
    private int version;
    private int delivered = -1;

    public DataSource() {
        super();
    }

    public DataSource(T value) {
        super(value);
    }

    public void set(T value) {
        setValue(value);
    }

    public void update(T value) {
        setValue(value);
    }

    public void post(T value) {
        postValue(value);
    }

    public void load(T value) {
        postValue(value);
    }

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // Example: A is set (version 1) and reaches the first observer (delivered 1). An observer
        // added later sees 1 == 1, so A is dropped for it, and B (version 2) reaches it. When
        // nothing has received the current value, -1 lets that value through.
        super.observe(owner, new EventObserver(observer, delivered == version ? version : -1));
    }

    /** Hands [observer] each value but the one numbered [seen], which it came too late for. */
    private final class EventObserver implements Observer<T> {
        final Observer<? super T> observer;
        final int seen;

        EventObserver(Observer<? super T> observer, int seen) {
            this.observer = observer;
            this.seen = seen;
        }

        @Override
        public void onChanged(T value) {
            if (version == seen) return;
            delivered = version;
            observer.onChanged(value);
        }

        // The same observer as the one it hands on to (LiveData.removeObserver finds it by that).
        @Override
        public boolean equals(Object other) {
            return other == this || observer.equals(other)
                || (other instanceof DataSource.EventObserver && ((DataSource<?>.EventObserver) other).observer.equals(observer));
        }

        @Override
        public int hashCode() {
            // Follows the wrapped observer so that it agrees with equals.
            return observer.hashCode();
        }
    }
}
