package io.wondrous.sns.ui.adapters;

/**
 * A fans list host that keeps a selection header over its list.
 */
public interface SelectionHeaderHolder {
}
