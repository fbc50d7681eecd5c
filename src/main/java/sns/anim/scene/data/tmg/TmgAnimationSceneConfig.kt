/*
 * Builds a map from scene name to animation scene from config: reads the ordered scene list, then
 * for each scene reads its group name and that group's maxScenesToPlay. Scenes with no group name
 * or a zero limit are dropped.
 */
package sns.anim.scene.data.tmg

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.internal.EmptyConfigContainer
import io.wondrous.sns.data.experiment.IntegerExperiment
import io.wondrous.sns.data.experiment.StringExperiment
import io.wondrous.sns.data.experiment.StringListExperiment
import sns.anim.scene.data.SnsAnimationScene
import sns.anim.scene.data.SnsAnimationSceneGroup
import sns.anim.scene.data.config.SnsAnimationSceneConfig

class TmgAnimationSceneConfig
@JvmOverloads
constructor(
    private val config: ConfigContainer = EmptyConfigContainer()
) : SnsAnimationSceneConfig {

    private val sceneOrder: List<String> = StringListExperiment.createExperiment("scenes.order")
        .getValue(config)

    // This relies on sceneOrder being declared above, since it is read during construction. With
    // three scenes the priorities are 3, 2 and 1; a dropped scene still uses up its index, so the
    // kept priorities can have gaps. If a name repeats, toMap keeps the later entry and its lower
    // priority.
    override val scenes: Map<String, SnsAnimationScene> = sceneOrder.mapIndexedNotNull { index, scene ->
        // Scenes earlier in the order get a higher priority
        sceneConfig(scene, sceneOrder.size - index)?.let { scene to it }
    }.toMap()

    private fun groupForScene(scene: String): SnsAnimationSceneGroup? {

        // group = scenes.data.[scene].group
        val groupName = StringExperiment.createExperiment("scenes.data.$scene.group")
            .getValue(config) ?: return null

        // maxScenesToPlay = groups.[groupName].maxScenesToPlay, 0 means no group
        return IntegerExperiment.createExperiment("groups.$groupName.maxScenesToPlay")
            .getValue(config).takeIf { it != 0 }?.let { maxScenesToPlay ->
                SnsAnimationSceneGroup(groupName, maxScenesToPlay)
            }
    }

    private fun sceneConfig(scene: String, priority: Int): SnsAnimationScene? {
        return groupForScene(scene)?.let { SnsAnimationScene(it, priority) }
    }
}
