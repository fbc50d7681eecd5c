package com.obbevio.pets;

/**
 * What draws a pet card for PetsAdapter (its cardRenderer); every caller passes none, so it
 * asks for nothing yet.
 */
public interface SourceDisposer {
}
