/*
 * Holds one map reference in a volatile field, so other threads see a replaced map.
 */
package app.ads;

import java.util.Map;

public final class SharedMapHolder {
    public volatile Map entries;
}
