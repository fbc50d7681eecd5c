package contracts;

import javax.inject.Inject;

/**
 * The logged-in user's registry of content contracts, injected into each logged-in activity.
 */
public class ContractRegistry {

    @Inject
    public ContractRegistry() {
    }
}
