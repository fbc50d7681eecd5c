/*
 * Goal step settings; a plain class, so instances compare by identity, not by value.
 */
package io.wondrous.sns.data.config

class GoalsTargetConfig(
    val initialStepAmount: Int = 0,
    val increaseStepAmountAt: List<String> = emptyList(),
    val increaseStepMultiplier: Int = 0,
    val max: Int = 0,
)
