/*
 * Face mask list entry that is an action rather than a mask. It pairs a drawable icon with CLEAR
 * or DOWNLOAD_ALL, and the constructor sets both public fields.
 */
package io.wondrous.sns.facemask.model;

import androidx.annotation.DrawableRes;

public class FaceMaskAction extends FaceMaskItem {

    public enum Action {
        CLEAR, DOWNLOAD_ALL,
    }

    public @DrawableRes int iconRes;
    public Action action;

    public FaceMaskAction(@DrawableRes int iconRes, Action action) {
        this.iconRes = iconRes;
        this.action = action;
    }

    public Action getAction() {
        return action;
    }

    public @DrawableRes int getIconRes() {
        return iconRes;
    }
}
