/*
 * Base of the callbacks that are passed around as functions: it keeps how many arguments the
 * callback takes.
 */
package unnamed;

public abstract class CallbackBase {
    public final int arity;

    public CallbackBase(int arity) {
        this.arity = arity;
    }

    public final int getArity() {
        return arity;
    }
}
