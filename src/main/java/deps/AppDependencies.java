package deps;

/**
 * The app's services that the realtime connection's graph is built from; AppDependenciesImpl holds
 * them.
 */
public interface AppDependencies {
}
