/*
 * Samples JVM heap usage on each run, keeps the result as the latest MemoryState, and when a
 * listener is set sends it as a MemoryState event bundle. System figures go into the bundle only
 * when measured.
 */
package com.meetme.util.android.watch;

import com.meetme.util.android.Bundles;

/**
 * Perform the heavy lifting and notify listeners of memory related status.
 */
public class MemoryWatcher extends ForegroundWatcher {

    /**
     * Latest snapshot; a new object replaces it on every run.
     */
    public MemoryState state;

    @Override
    public void run() {
        final long maxHeap = java.lang.Runtime.getRuntime().maxMemory();
        // Free heap includes room the heap can still grow into: max minus used, where used is
        // total minus free; max 256 MB, total 100 MB and free 20 MB give 176 MB.
        final long freeHeap = maxHeap - (java.lang.Runtime.getRuntime().totalMemory() - java.lang.Runtime.getRuntime().freeMemory());
        // 176 MB free of 256 MB gives 68.75 percent.
        this.state = new MemoryState(freeHeap, maxHeap, 100.0 * (freeHeap / (double) maxHeap));

        if (this.listener != null) {
            Bundles.Builder builder = new Bundles.Builder();
            builder.bundle.putLong("freeHeap", state.freeHeap);
            builder.bundle.putLong("maxHeap", state.maxHeap);
            builder.bundle.putDouble("freeHeapPercent", state.freeHeapPercent);
            // -1 marks system values that were not measured
            if (state.freeSystem != -1L) {
                builder.bundle.putLong("freeSystem", state.freeSystem);
            }
            if (state.maxSystem != -1L) {
                builder.bundle.putLong("maxSystem", state.maxSystem);
            }
            if (state.freeSystemPercent != -1.0) {
                builder.bundle.putDouble("freeSystemPercent", state.freeSystemPercent);
            }
            listener.onEvent("MemoryState", builder.build());
        }
    }
}
