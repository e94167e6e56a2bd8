// Stand-in for the workbench host: an iterator that does not allow removal.
package com.zalvevio.api.base.util;

import java.util.Iterator;

public class NoRemovalIterator<T> implements Iterator<T> {

    private final Iterator<T> iterator;

    public NoRemovalIterator(Iterator<T> iterator) {
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public T next() {
        return iterator.next();
    }
}
