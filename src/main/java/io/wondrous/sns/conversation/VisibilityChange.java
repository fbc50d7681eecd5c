package io.wondrous.sns.conversation;

/**
 * Whether the gifts button shows, and whether its change is animated (only when clearing the text
 * brings it back).
 */
public class VisibilityChange {

    public final boolean visible;

    public final boolean animate;

    public VisibilityChange(boolean visible, boolean animate) {
        this.visible = visible;
        this.animate = animate;
    }
}
