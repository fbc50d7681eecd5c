// Stand-in for the ad SDK's config store (a shrunk class that Maven Central doesn't serve), which the
// dependency provider builds on demand; nothing here asks anything of it.
package adconfig;

public class ConfigStore {
}
