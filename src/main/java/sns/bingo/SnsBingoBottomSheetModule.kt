/*
 * Provides the bingo bottom sheet theme, built from a theme attribute, an overlay attribute, and
 * default and Vpaas overlay styles.
 */
package sns.bingo

import io.wondrous.sns.theme.SnsTheme
import kotlin.jvm.JvmStatic
import sns.experimental.SnsInternal
import sns.theme.vpaas.SnsFeatureThemeBuilder

object SnsBingoBottomSheetModule {

    @SnsInternal
    @JvmStatic
    fun providesTheme(): SnsTheme {
        return SnsFeatureThemeBuilder
            .from(R.attr.snsBingoBottomSheetTheme)
            .overlayThemeAttrId(R.attr.snsBingoBottomSheetThemeOverlay)
            .defaultThemeOverlay(R.style.Sns_Bingo_BottomSheet_Theme)
            .vpaasThemeOverlay(R.style.Sns_Bingo_BottomSheet_Theme_Vpaas)
            .build()
    }
}
