package sns.vip.notification

/**
 * Subcomponent of the VIP notification screen, handed out by the VIP fragment component.
 */
interface VipNotificationComponent
