package sns.data.db.subs

/**
 * A settings row with the theme it names, when that theme is stored.
 */
data class SubsSettingsWithTheme(
    val settings: SubsSettingsEntity,
    val theme: SubsThemeEntity?
)
