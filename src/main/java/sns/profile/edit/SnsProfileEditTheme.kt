package sns.profile.edit

import io.wondrous.sns.theme.SnsFeatureTheme
import io.wondrous.sns.theme.SnsTheme

/**
 * The library theme alone, as the host theme names no feature theme for profile edit.
 */
internal fun createDefaultTheme(): SnsTheme = SnsFeatureTheme(0, 0)
