// Stand-in for the ad SDK's provider host (a shrunk class that Maven Central doesn't serve), which
// is handed to a dependency factory; the factory keeps nothing of it.
package providerhost;

public class ProviderHost {
}
