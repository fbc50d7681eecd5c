package identity

import io.wondrous.sns.tracking.redshift.Redshift

/**
 * Pings the user's identity through the given Redshift tracker.
 */
class IdentityPinger(val redshift: Redshift)
