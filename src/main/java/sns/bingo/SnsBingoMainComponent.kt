/*
 * Subcomponent that injects SnsBingoFragment using the bingo modules.
 */
package sns.bingo

import dagger.Subcomponent

@Subcomponent(
        modules = [
            SnsBingoModule::class,
            SnsBingoMainModule::class
        ]
)
interface SnsBingoMainComponent {

    fun inject(fragment: SnsBingoFragment)
}
