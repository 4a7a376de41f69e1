/*
 * Wraps a string list without copying, so the view follows later changes to it; AbstractList makes
 * writes throw, and listIterator hands out a StringListIterator that starts at the given index.
 */
package app.measurement;

import java.util.AbstractList;
import java.util.List;
import java.util.ListIterator;

/**
 * A read-only view of a list of strings.
 */
public final class StringList extends AbstractList<String> {
    public final List<String> list;

    public StringList(List<String> list) {
        this.list = list;
    }

    @Override
    public final String get(int index) {
        return this.list.get(index);
    }

    @Override
    public final int size() {
        return this.list.size();
    }

    @Override
    public final ListIterator<String> listIterator(int index) {
        return new StringListIterator(this, index);
    }
}
