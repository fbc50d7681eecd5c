/*
 * Maps goal kinds to string codes; only DIAMONDS exists, coded "DMD".
 */
package io.wondrous.sns.data.model.challenges

enum class GoalType(val type: String) {
    DIAMONDS("DMD")
}
