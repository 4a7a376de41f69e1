/*
 * Read-only ListIterator over a StringList's backing list. Navigation calls delegate to a list
 * iterator that starts at the given index, while add, remove and set always throw
 * UnsupportedOperationException, so iterating never changes the list.
 */
package app.measurement;

import java.util.ListIterator;

public final class StringListIterator implements ListIterator<String>
{
    public final ListIterator<String> iterator;
    
    public StringListIterator(final StringList stringList, final int index) {
        // The index marks the starting cursor: 0 starts before the first element, and the list
        // size starts after the last.
        this.iterator = stringList.list.listIterator(index);
    }
    
    @Override
    public final void add(final String s) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }
    
    @Override
    public final boolean hasPrevious() {
        return this.iterator.hasPrevious();
    }
    
    @Override
    public final String next() {
        return this.iterator.next();
    }
    
    @Override
    public final int nextIndex() {
        return this.iterator.nextIndex();
    }
    
    @Override
    public final String previous() {
        return this.iterator.previous();
    }
    
    @Override
    public final int previousIndex() {
        return this.iterator.previousIndex();
    }
    
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public final void set(final String s) {
        throw new UnsupportedOperationException();
    }
}
