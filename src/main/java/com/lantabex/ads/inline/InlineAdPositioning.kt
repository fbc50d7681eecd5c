package com.lantabex.ads.inline

/**
 * Where the ads of an inline ad adapter sit: the first at adapter position [firstAdIndex], then
 * one every [interval] positions, at most [adCountLimit] of them. Ad k sits at adapter position
 * firstAdIndex + k * interval, just before content position firstAdIndex + k * (interval - 1).
 */
class InlineAdPositioning(
    val firstAdIndex: Int,
    val interval: Int,
    val adCountLimit: Int
) {

    /**
     * The adapter positions of the ads shown with [contentCount] content items: every ad that has
     * content after it, and the first ad also when the content ends right at it.
     */
    fun allAdIndexes(contentCount: Int): Array<Int> {
        val indexes = getAdIndexesForContentRange(-1, contentCount - 1).toMutableList()
        if (contentCount == firstAdIndex && adCountLimit > 0) {
            indexes.add(firstAdIndex)
        }
        return indexes.toTypedArray()
    }

    /**
     * The adapter positions of the ads that sit before a content position in ([start], [end]]:
     * for (0, 4) the ads before content items 1 to 4.
     */
    fun getAdIndexesForContentRange(start: Int, end: Int): List<Int> {
        val indexes = ArrayList<Int>()
        var adCount = 0
        while (adCount < adCountLimit) {
            val contentPosition = firstAdIndex + adCount * (interval - 1)
            if (contentPosition > end) break
            if (contentPosition > start) {
                indexes.add(firstAdIndex + adCount * interval)
            }
            adCount++
        }
        return indexes
    }
}
