/*
 * Declares an empty class with no fields or methods.
 */
package com.obbevio.ads;

public class AdMobiUtils
{
}
