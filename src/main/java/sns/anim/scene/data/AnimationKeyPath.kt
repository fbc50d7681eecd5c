package sns.anim.scene.data

/**
 * Represents a key path. Varargs are allowed
 *
 * @param keys Names of the elements that make up the path.
 */
class AnimationKeyPath(
    vararg val keys: String
)
