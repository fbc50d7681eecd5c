package sns.vip.settings

/**
 * Subcomponent of the VIP settings screen, handed out by the VIP fragment component.
 */
interface VipSettingsComponent
