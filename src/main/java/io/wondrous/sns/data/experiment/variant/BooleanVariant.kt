/*
 * Two-valued Variant of Boolean; from maps true to ON and false to OFF.
 */
package io.wondrous.sns.data.experiment.variant

enum class BooleanVariant(override val value: Boolean): Variant<Boolean> {
    ON(true),
    OFF(false);

    val isOn
        get() = this == ON

    companion object {
        fun from(value: Boolean): BooleanVariant = if (value) ON else OFF
    }
}
