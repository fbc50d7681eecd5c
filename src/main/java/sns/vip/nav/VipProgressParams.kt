/*
 * Carries the app definition, which may be null, to the progress panel.
 */
package sns.vip.nav

import io.wondrous.sns.data.model.AppDefinition

data class VipProgressParams(val appDefinition: AppDefinition?)
