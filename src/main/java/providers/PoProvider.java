package providers;

/**
 * Supplies the po setting to whoever injects it; the release graph binds {@link DefaultPoProvider}.
 */
public interface PoProvider {
}
