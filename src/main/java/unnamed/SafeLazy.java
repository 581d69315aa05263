/*
 * Computes a value once on first request and shares it across threads through double-checked
 * locking on the volatile value field. The UNINITIALIZED sentinel marks "not yet computed". The
 * initializer is dropped once it has produced a result.
 */
package unnamed;

import java.io.Serializable;

/**
 * Thread-safe lazily computed value.
 */
public final class SafeLazy implements Serializable {

    public Initializer initializer;
    public volatile Object value = LazyState.UNINITIALIZED;
    public final Object lock = this;

    public SafeLazy(Initializer initializer) {
        this.initializer = initializer;
    }

    public final Object getValue() {
        Object currentValue = this.value;
        // The fast path reads the volatile field once; a null result also goes to the locked path,
        // which then returns that stored null.
        Object v = (currentValue != LazyState.UNINITIALIZED) ? currentValue : null;
        if (v != null) return v;

        Object result;
        synchronized (this.lock) {
            result = this.value;
            // The re-check under the lock stops a second thread from running the initializer
            // again; if create() throws, value stays UNINITIALIZED and the next call retries.
            if (result == (LazyState.UNINITIALIZED)) {
                Initializer init = this.initializer;
                init.getClass();
                result = init.create();
                this.value = result;
                // Clearing the initializer lets whatever it references be collected after the
                // single use.
                this.initializer = null;
            }
        }

        return result;
    }

    @Override
    public final String toString() {
        // toString never triggers creation, so an unread value reports itself as not initialized.
        return this.value != (LazyState.UNINITIALIZED) ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }
}
