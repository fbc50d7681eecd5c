package sns.payments.data.google.internal

import javax.inject.Scope

/**
 * A scoped binding yields one shared instance within the Google payments data component.
 */
@Scope
annotation class GooglePaymentsDataScope
