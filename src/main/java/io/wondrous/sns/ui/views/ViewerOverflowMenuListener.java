package io.wondrous.sns.ui.views;

/**
 * The screen that the viewer overflow menu's items act on; {@link ViewerOverflowMenuClickListener}
 * takes it back as that screen.
 */
public interface ViewerOverflowMenuListener {
}
