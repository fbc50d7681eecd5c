/*
 * Declares a final concrete subclass of BridgeVariantBase that adds no members of its own.
 */
package app.bridge;

public final class BridgeVariant extends BridgeVariantBase {
}
