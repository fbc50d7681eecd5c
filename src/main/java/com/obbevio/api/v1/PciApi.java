package com.obbevio.api.v1;

/**
 * The API's Pci calls.
 */
public interface PciApi {
}
