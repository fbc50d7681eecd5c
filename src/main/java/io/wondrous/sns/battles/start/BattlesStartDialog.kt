/*
 * Holds the battle start dialog's dependencies, which its injector fills from the live component;
 * the fields are lateinit, so reading one before injection throws.
 */
package io.wondrous.sns.battles.start

import io.wondrous.sns.ImageLoader
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.di.Injector
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.di.SnsLiveComponent
import io.wondrous.sns.fragment.SnsDialogDaggerFragment

/** Offers the streamer a new battle. */
class BattlesStartDialog : SnsDialogDaggerFragment<BattlesStartDialog>() {

    lateinit var appSpecifics: SnsAppSpecifics

    lateinit var imageLoader: ImageLoader

    lateinit var model: BattlesStartViewModel

    /**
     * Casts the component to SnsLiveComponent; any other component type fails with a
     * ClassCastException.
     */
    override fun createInjector(): Injector<BattlesStartDialog> =
        SnsInjector { (snsComponent() as SnsLiveComponent).inject(it) }
}
