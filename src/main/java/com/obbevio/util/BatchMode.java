package com.obbevio.util;

/**
 * How a batch of provider writes notifies a URI it writes: SILENT sends no change notification,
 * COLLAPSE notifies each URI once after the batch is applied.
 */
public enum BatchMode {
    SILENT,
    COLLAPSE
}
