// Stand-in for the ad SDK's network client (a shrunk class that Maven Central doesn't serve), which the
// dependency provider builds on demand; nothing here asks anything of it.
package adnetwork;

public class NetworkClient {
}
