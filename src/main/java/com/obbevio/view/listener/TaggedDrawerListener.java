package com.obbevio.view.listener;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Drawer listener whose callbacks do nothing until a screen overrides the ones it needs.
 */
public abstract class TaggedDrawerListener extends DrawerLayout.SimpleDrawerListener {
}
