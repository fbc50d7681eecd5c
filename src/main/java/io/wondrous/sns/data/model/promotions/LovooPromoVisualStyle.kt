/*
 * Two visual styles that a tab promotion can name in visualStyle.
 */
package io.wondrous.sns.data.model.promotions

enum class LovooPromoVisualStyle {
    CURSIVE,
    BLUEYELLOW
}
