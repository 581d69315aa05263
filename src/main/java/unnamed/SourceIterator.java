/*
 * Walks the children of the view that MapIterable's ContainerBase listens on, in order; none while
 * it has no view or the view holds no children.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SourceIterator implements Iterator {
    public final MapIterable iterable;
    public int index;

    public SourceIterator(MapIterable iterable) {
        this.iterable = iterable;
    }

    @Override
    public final boolean hasNext() {
        View view = iterable.source.view;
        return view instanceof ViewGroup && index < ((ViewGroup) view).getChildCount();
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return ((ViewGroup) iterable.source.view).getChildAt(index++);
    }
}
