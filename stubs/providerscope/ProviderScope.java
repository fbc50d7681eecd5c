// Stand-in for the ad SDK's provider scope (a shrunk class that Maven Central doesn't serve), which
// is handed to a dependency factory; the factory keeps nothing of it.
package providerscope;

public class ProviderScope {
}
