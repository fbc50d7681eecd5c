/*
 * Declares a final utility class with no members.
 */
package com.obbevio.util;

public final class ContextUtils {
}
