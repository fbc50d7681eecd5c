// Stand-in for the ad SDK's support registry (a shrunk class that Maven Central doesn't serve), which the
// dependency provider builds on demand; nothing here asks anything of it.
package adsupport;

public class SupportRegistry {
}
