/*
 * Abstract type with no members; it adds no behavior of its own.
 */
package com.meetme.util.android.reflection;

public abstract class HiddenMethodInvoker {
}
