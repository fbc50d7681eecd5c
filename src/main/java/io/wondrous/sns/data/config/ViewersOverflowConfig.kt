/*
 * Declares one read-only setting, a sort order given as a list of strings.
 */
package io.wondrous.sns.data.config


interface ViewersOverflowConfig {

    val sortOrder: List<String>
}
