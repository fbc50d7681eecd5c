/*
 * Immutable snapshot of heap memory for one sample. The only constructor fills the heap fields and
 * sets every system field to -1, which readers such as MemoryWatcher take as not measured.
 */
package com.meetme.util.android.watch;

/**
 * State of the app's memory status
 */
public class MemoryState {
    public final long freeHeap;
    public final long maxHeap;
    /**
     * Percentage from 0 to 100, not a fraction; the caller computes it from the other two heap
     * values.
     */
    public final double freeHeapPercent;
    public final long freeSystem;
    public final long maxSystem;
    public final double freeSystemPercent;

    public MemoryState(long freeHeap, long maxHeap, double freeHeapPercent) {
        this.freeHeap = freeHeap;
        this.maxHeap = maxHeap;
        this.freeSystem = -1L;
        this.maxSystem = -1L;
        this.freeHeapPercent = freeHeapPercent;
        this.freeSystemPercent = -1.0;
    }

    @Override
    public String toString() {
        return "MemoryState{" +
                "freeHeap=" + freeHeap +
                ", maxHeap=" + maxHeap +
                ", freeHeapPercent=" + freeHeapPercent +
                ", freeSystem=" + freeSystem +
                ", maxSystem=" + maxSystem +
                ", freeSystemPercent=" + freeSystemPercent +
                '}';
    }
}
