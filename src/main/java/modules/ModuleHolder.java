package modules;

/**
 * Holder that FeedConfigMapper's constructor takes beside its type; the mapper reads no members
 * from it.
 */
public interface ModuleHolder {
}
