/*
 * Holds the battle tag dialog's theme and view model, which its injector fills from the live
 * component; they are lateinit, so reading them before injection throws.
 */
package io.wondrous.sns.battles.tags

import io.wondrous.sns.di.Injector
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.di.SnsLiveComponent
import io.wondrous.sns.fragment.SnsDialogDaggerFragment
import io.wondrous.sns.theme.SnsTheme

/** Lets the streamer pick a battle tag. */
class BattlesTagDialog : SnsDialogDaggerFragment<BattlesTagDialog>() {

    lateinit var snsTheme: SnsTheme

    lateinit var model: BattlesTagViewModel

    override fun createInjector(): Injector<BattlesTagDialog> =
        SnsInjector { (snsComponent() as SnsLiveComponent).inject(it) }
}
