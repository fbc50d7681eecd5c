package sns.vip.data

/**
 * The VIP screen a view model serves; each screen's config provides its own.
 */
enum class VipViewType {
    UPSELL,
    PROGRESS_PANEL
}
