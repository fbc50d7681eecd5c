/*
 * Orders Map.Entry objects by their Long values in ascending order; an entry whose value is not a
 * Long throws ClassCastException.
 */
package app.ads;

import java.util.Comparator;
import java.util.Map;

public final class EntryValueComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ((Long) ((Map.Entry) obj).getValue()).compareTo((Long) ((Map.Entry) obj2).getValue());
    }
}
