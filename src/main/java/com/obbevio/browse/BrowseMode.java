/*
 * Lists the three browse modes: default, filter and boost.
 */
package com.obbevio.browse;

public enum BrowseMode {
    DEFAULT,
    FILTER,
    BOOST
}
