/*
 * A callback passed around as a function, which tells how many arguments it takes.
 */
package unnamed;

public interface BackCallbackListener {
    int getArity();
}
