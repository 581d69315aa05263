/*
 * Runnable that forwards a stored type code and payload to its owner's handler when run. It can
 * therefore be queued now and delivered later.
 */
package unnamed;

import java.io.Serializable;

/**
 * Transmet un type et une charge utile au gestionnaire de son propriétaire.
 */
public final class DeferredDispatch implements Runnable {
    public final DispatchOwner owner;
    public final byte type;
    public final Serializable payload;

    public DeferredDispatch(DispatchOwner owner, int type, Serializable payload) {
        this.owner = owner;
        // The int is narrowed to a byte, so values outside -128..127 wrap; for example 200 is
        // stored as -56.
        this.type = (byte) type;
        this.payload = payload;
    }

    @Override
    public final void run()
    {
        this.owner.handler.dispatch(this.type, this.payload);
    }
}
