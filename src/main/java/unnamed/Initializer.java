/*
 * Makes the value of a SafeLazy the first time it is asked for.
 */
package unnamed;

public interface Initializer {
    Object create();
}
