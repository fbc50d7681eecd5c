/*
 * Set whose elements are the keys of a ConcurrentHashMap, each mapped to the set itself as a
 * placeholder value. Each operation delegates to the map, and iteration uses the key set's weakly
 * consistent iterator. add, contains and remove answer false for null before touching the map,
 * which rejects null keys.
 */
package com.meetme.util.concurrent;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Thread-safe Set backed by a ConcurrentHashMap. Null elements are ignored.
 */
public class ConcurrentHashSet<E> extends AbstractSet<E>
        implements Serializable {
    public final Map<E, ConcurrentHashSet<E>> map;


    public ConcurrentHashSet() {
        map = new ConcurrentHashMap<E, ConcurrentHashSet<E>>();
    }


    public boolean add(E o) {
        // put returns null only for a new key, so adding a duplicate returns false and leaves the
        // set as it was.
        return o != null && map.put(o, this) == null;
    }

    public void clear() {
        map.clear();
    }

    public boolean contains(Object o) {
        return o != null && map.containsKey(o);
    }

    public boolean isEmpty() {
        return map.isEmpty();
    }

    public Iterator<E> iterator() {
        return map.keySet().iterator();
    }

    public boolean remove(Object o) {
        return o != null && map.remove(o) != null;
    }

    public int size() {
        return map.size();
    }
}
