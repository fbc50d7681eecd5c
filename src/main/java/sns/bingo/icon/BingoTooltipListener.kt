/*
 * Callback that a bingo icon view invokes after it displays its tooltip.
 */
package sns.bingo.icon

interface BingoTooltipListener {
    fun onTooltipShown()
}
