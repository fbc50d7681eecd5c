/*
 * Gathers distinct animations, compared by equals, for one group and priority.
 */
package sns.anim.scene.data

data class SnsAnimationScene(
    val group: SnsAnimationSceneGroup,
    val priority: Int
) {
    /**
     * This list is declared outside the constructor, so equals, hashCode and copy ignore it;
     * animations returns a copy of it.
     */
    private val animationsList: MutableList<AnimationMedia> = mutableListOf()
    
    fun addAnimation(animation: AnimationMedia) {
        if (!animationsList.contains(animation)) {
            animationsList.add(animation)
        }
    }
    
    val animations: List<AnimationMedia>
        get() = animationsList.toList()
}
