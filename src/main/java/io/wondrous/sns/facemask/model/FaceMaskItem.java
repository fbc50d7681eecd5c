/*
 * Shared base for face mask list entries, holding one mutable enabled flag that is false until
 * set.
 */
package io.wondrous.sns.facemask.model;

public abstract class FaceMaskItem {

    public boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean selected) {
        this.enabled = selected;
    }
}
