/*
 * Declares an empty LoginUtils class with no fields or methods.
 */
package com.obbevio.authentication;

public class LoginUtils {
}
