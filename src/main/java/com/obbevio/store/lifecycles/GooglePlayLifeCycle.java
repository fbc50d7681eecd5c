/*
 * Final class with no members; GooglePlayLifeCycle$1 keeps a reference to an instance.
 */
package com.obbevio.store.lifecycles;

public final class GooglePlayLifeCycle
{
}
