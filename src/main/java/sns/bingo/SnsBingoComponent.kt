/*
 * Defines the bingo dependency graph. A builder takes the context, data component, image loader
 * and economy. The built component hands out per-fragment components that inject the bottom sheet
 * and the main screen. Fragments reach the graph through the service locator, so it has to be
 * registered before a bingo fragment attaches.
 */
package sns.bingo

import android.content.Context
import androidx.fragment.app.Fragment
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.data.di.SnsDataComponent
import io.wondrous.sns.services.AndroidServiceLocator
import kotlin.jvm.JvmStatic
import sns.economy.Economy

abstract class SnsBingoComponent {

    /**
     * Interface used to create a [SnsBingoComponent] instance
     */
    interface Builder {

        fun context(context: Context): Builder

        fun dataComponent(dataComponent: SnsDataComponent): Builder

        fun imageLoader(imageLoader: ImageLoader): Builder

        fun economyManager(economy: Economy): Builder

        fun build(): SnsBingoComponent
    }

    abstract fun fragmentFactory(): FragmentComponent.Factory

    interface FragmentComponent {

        interface Factory {

            fun create(fragment: Fragment): FragmentComponent
        }

        fun bottomSheetComponent(): SnsBingoBottomSheetComponent

        fun mainComponent(): SnsBingoMainComponent
    }

    companion object {

        /**
         * Returns a new [Builder]
         */
        @JvmStatic
        fun fromBuilder(): Builder = SnsBingoComponentBuilder(0)

        /**
         * Looks up the SnsBingoComponent registered with the Android service locator for this
         * context.
         */
        private fun requireComponent(context: Context): SnsBingoComponent {
            return AndroidServiceLocator.requireSnsLocator(context)
                .requireService(SnsBingoComponent::class.java)
        }

        /**
         * Each call creates a new fragment component scoped to the given fragment.
         */
        internal fun requireFragmentComponent(fragment: Fragment, context: Context): FragmentComponent {
            return requireComponent(context).fragmentFactory().create(fragment)
        }
    }
}
