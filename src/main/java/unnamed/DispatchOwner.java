/*
 * Owns the handler that a DeferredDispatch delivers its type code and payload to.
 */
package unnamed;

import java.io.Serializable;

public final class DispatchOwner {
    public Handler handler;

    public interface Handler {
        void dispatch(byte type, Serializable payload);
    }
}
