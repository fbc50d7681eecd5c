/*
 * Empty abstract generic type with no members of its own.
 */
package com.obbevio.datasource;

public abstract class PaginationObservable<T> {
}
