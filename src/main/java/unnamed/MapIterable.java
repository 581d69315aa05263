/*
 * Iterable whose iterator walks the ContainerBase source through a fresh SourceIterator on each
 * call.
 */
package unnamed;

import java.util.Iterator;

public final class MapIterable implements KeyIterable {

   public final ContainerBase source;

   public MapIterable(ContainerBase source) {
      this.source = source;
   }

   @Override
   public final Iterator iterator() {
      return new SourceIterator(this);
   }
}
