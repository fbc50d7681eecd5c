/*
 * Set whose members are the keys of a WeakHashMap, each mapped to the set itself as a placeholder,
 * so an element disappears once nothing else strongly refers to it. The set operations delegate
 * directly to the map. Custom serialization writes the current keys as an array and builds a fresh
 * map from them when reading.
 */
package app.ads;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class WeakKeySet extends AbstractSet<Object> implements Set<Object>, Serializable {
    /**
     * Transient, so the backing map is not written out when the set is serialized; its keys are
     * written instead and a new map is built from them when the set is read back.
     */
    public transient WeakHashMap map;

    public WeakKeySet(WeakHashMap weakHashMap) {
        this.map = weakHashMap;
    }

    @Override
    public final boolean add(Object obj) {
        // The stored value is never null, so put returns null only for a key not yet present, and
        // add is true exactly for new elements.
        return this.map.put(obj, this) == null;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final Object clone() {
        try {
            return (WeakKeySet) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator<Object> iterator() {
        return this.map.keySet().iterator();
    }

    @Override
    public final boolean remove(Object obj) {
        return this.map.remove(obj) != null;
    }

    @Override
    public final int size() {
        // Entries whose keys were garbage-collected drop out, so size and iteration can shrink
        // without any remove call.
        return this.map.size();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(this.map.keySet().toArray());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        this.map = new WeakHashMap();
        for (Object obj : (Object[]) in.readObject()) {
            this.map.put(obj, this);
        }
    }
}
