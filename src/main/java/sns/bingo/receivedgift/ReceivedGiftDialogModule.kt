/*
 * Dagger providers for the received-gift sheet. The arguments are read back from the fragment and
 * cast to ReceivedGiftInfoArgs. The theme comes from bingo bottom-sheet attributes with default
 * and vpaas overlay styles. The view model is created from the fragment through the injected
 * factory.
 */
package sns.bingo.receivedgift

import androidx.fragment.app.Fragment
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelFactory
import dagger.Module
import dagger.Provides
import io.wondrous.sns.theme.SnsTheme
import kotlin.jvm.JvmStatic
import sns.bingo.R
import sns.experimental.SnsInternal
import sns.theme.vpaas.SnsFeatureThemeBuilder
import util.SharedHelpers

/**
 * Dagger module for [ReceivedGiftDialogFragment]
 */
@Module
object ReceivedGiftDialogModule {

    @Provides
    @JvmStatic
    fun providesArgs(fragment: Fragment): ReceivedGiftInfoArgs =
        SharedHelpers.requireArgs(fragment, "fragment", "fragment.requireArguments()") as ReceivedGiftInfoArgs

    @Provides
    @JvmStatic
    @SnsInternal
    fun providesTheme(): SnsTheme {
        // SnsFeatureThemeBuilder decides which of these attributes and overlay styles applies.
        return SnsFeatureThemeBuilder.from(R.attr.snsBingoReceivedGiftBottomSheetTheme)
            .overlayThemeAttrId(R.attr.snsBingoReceivedGiftBottomSheetThemeOverlay)
            .defaultThemeOverlay(R.style.Sns_Bingo_BottomSheet_ReceivedGift_Theme)
            .vpaasThemeOverlay(R.style.Sns_Bingo_BottomSheet_ReceivedGift_Theme_Vpaas)
            .build()
    }

    @ViewModel
    @Provides
    fun providesViewModel(fragment: Fragment, factory: ViewModelFactory): ReceivedGiftViewModel {
        return SharedHelpers.createViewModel(
            fragment, "fragment", factory, "factory", fragment, factory,
            ReceivedGiftViewModel::class.java
        ) as ReceivedGiftViewModel
    }
}
