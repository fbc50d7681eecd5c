package ads;

/**
 * The kinds of ad SDK error.
 */
public enum ProviderAccessor {
    SDK_ERROR,
    SERVER_ERROR,
    NETWORK_ERROR,
    INTEGRATION_ERROR
}
