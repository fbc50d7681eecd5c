/*
 * Text editor settings; the defaults put 24 between the 10 minimum and the 100 maximum, with no
 * colors.
 */
package io.wondrous.sns.data.config

data class MediaTextEditorConfig(
    val defaultFontSize: Int = 24,
    val maximumFontSize: Int = 100,
    val minimumFontSize: Int = 10,
    val maxCharacterCount: Int = 500,
    val colorsInHex: List<String> = emptyList()
)
