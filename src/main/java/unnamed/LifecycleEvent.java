/*
 * The events of an activity's lifecycle, each with the state it leads to; ON_ANY stands for every
 * event and leads to none.
 */
package unnamed;

public enum LifecycleEvent {
    ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY;

    public final LifecycleState getTargetState() {
        switch (LifecycleEventMapping.$SwitchMap$unnamed$LifecycleEvent[ordinal()]) {
            case 1:
            case 5:
                return LifecycleState.CREATED;
            case 2:
            case 4:
                return LifecycleState.STARTED;
            case 3:
                return LifecycleState.RESUMED;
            case 6:
                return LifecycleState.DESTROYED;
            default:
                throw new IllegalArgumentException(this + " has no target state");
        }
    }
}
