package sns.vip.progress

/**
 * The settings the VIP progress panel's view model factory is built with.
 */
class ProgressPanelConfig
