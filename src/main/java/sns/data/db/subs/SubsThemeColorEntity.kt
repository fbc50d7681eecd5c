package sns.data.db.subs

/**
 * The two colours of a chat theme in one mode, as hex strings.
 */
data class SubsThemeColorEntity(
    val surfaceHex: String,
    val onSurfaceHex: String
)
