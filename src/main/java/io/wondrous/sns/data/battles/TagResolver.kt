package io.wondrous.sns.data.battles

import io.wondrous.sns.data.model.battles.SnsTag

/**
 * Finds a battle's tag name among the known tags; a name not among them becomes a plain tag of
 * that name.
 */
class TagResolver(private val tags: List<SnsTag>) {

    fun from(name: String): SnsTag = tags.firstOrNull { it.name == name } ?: SnsTag(name)
}
