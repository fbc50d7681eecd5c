/*
 * Mutable holder pairing a SparseIntArray of view types with the next type number, starting at 0.
 */
package com.obbevio.datasource.listview;

import android.util.SparseIntArray;

public class SequenceViewType {

    public final SparseIntArray viewTypes = new SparseIntArray();
    public int nextViewType = 0;

    public SequenceViewType() {
    }

}
