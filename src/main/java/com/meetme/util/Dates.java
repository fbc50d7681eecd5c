/*
 * Declares an empty public utility class with no fields or methods.
 */
package com.meetme.util;

public class Dates {
}
