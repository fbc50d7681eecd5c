package providers;

/**
 * Holder that MarqueeConfigMapper's constructor takes beside its type; the mapper reads no members
 * from it.
 */
public interface ProviderHolder {
}
