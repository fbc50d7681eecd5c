/*
 * Declares the injection entry point that fills a bingo bottom sheet fragment's fields.
 */
package sns.bingo

interface SnsBingoBottomSheetComponent {

    fun inject(fragment: SnsBingoBottomSheetFragment)
}
