/*
 * Names the bonus screens and gives each one its fragment tag.
 */
package io.wondrous.sns.bonus

enum class StreamerBonusScreenType (val tag: String){
    PROGRESS(StreamerBonusMainFragment.TAG),
    HISTORY("StreamerBonusHistoryFragment")
}
