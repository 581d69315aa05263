/*
 * Settings handed to an AbstractHolder; it holds none yet.
 */
package unnamed;

public final class Config {
}
