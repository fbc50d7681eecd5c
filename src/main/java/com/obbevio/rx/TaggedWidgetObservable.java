/*
 * Final class with no members, so it has no state or behavior.
 */
package com.obbevio.rx;

public final class TaggedWidgetObservable
{
}
