// Stand-in for the HyBid ad SDK (net.pubnative.lite.sdk), which no registry serves. It reaches no
// ad server and shows no ad; its database is a list held in memory.
package net.pubnative.lite.sdk.db;

import java.util.ArrayList;
import java.util.List;

public class DBManager {
    private final List<String> rows = new ArrayList<>();

    public synchronized void insert(String row) {
        rows.add(row);
    }

    public synchronized int count() {
        return rows.size();
    }

    /** Empties the table. */
    public synchronized void nukeTable() {
        rows.clear();
    }
}
