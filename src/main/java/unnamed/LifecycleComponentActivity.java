/*
 * A LifecycleActivity that keeps its state in a registry, which its reported events move.
 */
package unnamed;

public abstract class LifecycleComponentActivity extends LifecycleActivity {
    public final LifecycleStateRegistry lifecycleRegistry = new LifecycleStateRegistry();
}
