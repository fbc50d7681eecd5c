/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.obbevio.util.logs;

public class Logs {
}
