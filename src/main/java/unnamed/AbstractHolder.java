/*
 * Base holder whose constructors and reset do nothing with the configuration.
 */
package unnamed;

public abstract class AbstractHolder {

   public abstract Config createConfig();

   public final void reset() {
   }

   public AbstractHolder(Config config) {
   }

   public AbstractHolder() {
      this(new Config());
   }
}
