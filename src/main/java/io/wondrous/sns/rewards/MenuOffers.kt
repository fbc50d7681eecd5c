package io.wondrous.sns.rewards

/**
 * The configured menu offers that can name a provider: blank entries name none and are dropped,
 * the rest keep their order.
 */
fun List<String>.filterByCompat(): List<String> = filter { it.isNotBlank() }
