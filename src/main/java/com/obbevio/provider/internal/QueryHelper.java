/*
 * A final class with no members, so it cannot be subclassed.
 */
package com.obbevio.provider.internal;

public final class QueryHelper {
}
