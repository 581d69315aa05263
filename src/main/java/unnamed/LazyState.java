/*
 * Marks a SafeLazy whose value has not been made yet, so that null stays a value it can hold.
 */
package unnamed;

public enum LazyState {
    UNINITIALIZED
}
