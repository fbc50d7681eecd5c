/*
 * Supplies the bingo view model and the bingo feature theme to the graph.
 */
package sns.bingo

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelAssistedFactory

import dagger.Module
import dagger.Provides

import io.wondrous.sns.theme.SnsTheme

import kotlin.jvm.JvmStatic

import sns.experimental.SnsInternal
import sns.theme.vpaas.SnsFeatureThemeBuilder

@Module
object SnsBingoMainModule {

    @JvmStatic
    @ViewModel
    @Provides
    fun providesViewModel(fragment: Fragment, factory: ViewModelAssistedFactory): SnsBingoViewModel {
        // Scoped to the fragment, so repeated requests from the same fragment return the same view
        // model instance.
        return ViewModelProvider(fragment, factory).get(SnsBingoViewModel::class.java)
    }

    @SnsInternal
    @JvmStatic
    @Provides
    fun providesTheme(): SnsTheme {
        // Built from the bingo theme attribute, with a default overlay style and a separate
        // overlay style for the vpaas variant.
        return SnsFeatureThemeBuilder.from(R.attr.snsBingoTheme)
                .overlayThemeAttrId(R.attr.snsBingoThemeOverlay)
                .defaultThemeOverlay(R.style.Sns_Bingo_Theme)
                .vpaasThemeOverlay(R.style.Sns_Bingo_Theme_Vpaas)
                .build()
    }
}
