/*
 * Diff rules for the settings list.
 */
package sns.live.subs.settings

import androidx.recyclerview.widget.DiffUtil

internal class SettingsItemDiffCallback : DiffUtil.ItemCallback<SettingsItem>() {
    override fun areItemsTheSame(oldItem: SettingsItem, newItem: SettingsItem): Boolean {
        // Identity is the concrete class only, so two items of the same type are treated as one
        // row.
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(oldItem: SettingsItem, newItem: SettingsItem): Boolean {
        // Data-class items compare all constructor properties, so any changed value rebinds the
        // row.
        return oldItem == newItem
    }
}
