/*
 * Read-only List view over a backing list for repeated fields; only get and size are overridden,
 * so AbstractList makes add, set and remove throw UnsupportedOperationException.
 */
package app.measurement;

import java.util.AbstractList;
import java.util.Collections;
import java.util.List;

/**
 * A repeated field over a list of objects; EMPTY is the shared empty one, which cannot change.
 */
public final class ObjectList<E> extends AbstractList<E> implements ProtoList<E> {
    public static final ObjectList<Object> EMPTY = new ObjectList<>(Collections.emptyList());

    private final List<E> list;

    /**
     * Private, so EMPTY is the only instance this class makes.
     */
    private ObjectList(List<E> list) {
        this.list = list;
    }

    @Override
    public final E get(int index) {
        return this.list.get(index);
    }

    @Override
    public final int size() {
        return this.list.size();
    }
}
