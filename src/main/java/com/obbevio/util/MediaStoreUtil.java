/*
 * Declares a final class with no fields or methods.
 */
package com.obbevio.util;

public final class MediaStoreUtil {
}
