/*
 * Declares a public class with no fields, constructors or methods of its own.
 */
package io.wondrous.sns;

public class ConfigurableParamKeys {
}
