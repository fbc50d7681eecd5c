/*
 * Lists text editor colors as hex strings; leaving the argument out yields an empty list.
 */
package io.wondrous.sns.data.config

data class MomentsMedaTextEditorConfig(
    val colorsInHex: List<String> = emptyList()
)
