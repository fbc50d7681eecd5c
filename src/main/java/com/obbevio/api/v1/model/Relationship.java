package com.obbevio.api.v1.model;

/**
 * The relationship statuses a search can filter on. Callers use only values() and the names; no
 * code or resource in the tree tells the statuses themselves, so none are listed yet.
 */
public enum Relationship {
}
