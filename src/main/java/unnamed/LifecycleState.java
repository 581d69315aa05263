/*
 * The states a lifecycle moves through, from destroyed up to resumed.
 */
package unnamed;

public enum LifecycleState {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}
