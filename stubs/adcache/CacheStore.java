// Stand-in for the ad SDK's cache store (a shrunk class that Maven Central doesn't serve), which the
// dependency provider builds on demand; nothing here asks anything of it.
package adcache;

public class CacheStore {
}
