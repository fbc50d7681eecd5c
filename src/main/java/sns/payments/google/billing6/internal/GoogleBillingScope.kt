/*
 * Marks bindings, like the billing client, as held once per scoped component.
 */
package sns.payments.google.billing6.internal

import javax.inject.Scope

@Scope
annotation class GoogleBillingScope
