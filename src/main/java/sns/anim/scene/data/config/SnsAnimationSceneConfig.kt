package sns.anim.scene.data.config

import sns.anim.scene.data.SnsAnimationScene

/**
 * The animation scenes a config names, keyed by scene name.
 */
interface SnsAnimationSceneConfig {

    val scenes: Map<String, SnsAnimationScene>
}
