package io.wondrous.sns.data.model

/**
 * The social network a user belongs to, by its name.
 */
interface SnsSocialNetwork {

    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("name")
    val name: String
}
