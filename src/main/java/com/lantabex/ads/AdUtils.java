/*
 * Declares an empty public class with no fields or methods.
 */
package com.lantabex.ads;

public class AdUtils
{
}
