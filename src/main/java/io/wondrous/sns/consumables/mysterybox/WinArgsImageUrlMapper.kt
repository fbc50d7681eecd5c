package io.wondrous.sns.consumables.mysterybox

import io.reactivex.functions.Function

/**
 * The prize image URL of a win; a prize without a thumbnail maps to an empty string.
 */
internal object WinArgsImageUrlMapper : Function<MysteryBoxWinArgs, String> {

    override fun apply(args: MysteryBoxWinArgs): String = args.thumbnail ?: ""
}
