package io.wondrous.sns.util.extensions

import com.google.android.material.tabs.TabLayout

/**
 * The first tab whose tag equals [tag], or null when no tab has it.
 */
fun TabLayout.findTabByTag(tag: Any?): TabLayout.Tab? =
    (0 until tabCount).asSequence().mapNotNull { getTabAt(it) }.firstOrNull { it.tag == tag }
