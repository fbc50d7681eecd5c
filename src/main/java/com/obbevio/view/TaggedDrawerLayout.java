/*
 * Mirrors every drawer listener added or removed through this layout into its own list, so that
 * clearListeners can detach them all in one call. The default drawer gravity is only stored here;
 * it is START unless setDefaultDrawer changes it.
 */
package com.obbevio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawer layout that knows its default drawer and can drop every listener added to it at once.
 */
public class TaggedDrawerLayout extends DrawerLayout {

    /**
     * Keeps the listeners in the order they were added; a listener added twice appears twice, and
     * each remove drops one entry.
     */
    public final List<DrawerListener> mListeners = new ArrayList<>();
    public int mDefaultDrawerGravity = Gravity.START;

    public TaggedDrawerLayout(Context context) {
        super(context);
    }

    public TaggedDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TaggedDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDefaultDrawer(int gravity) {
        mDefaultDrawerGravity = gravity;
    }

    @Override
    public void addDrawerListener(@NonNull DrawerListener listener) {
        super.addDrawerListener(listener);
        mListeners.add(listener);
    }

    @Override
    public void removeDrawerListener(@NonNull DrawerListener listener) {
        super.removeDrawerListener(listener);
        mListeners.remove(listener);
    }

    public void clearListeners() {
        // Loops over a copy because removeDrawerListener removes from mListeners during the loop.
        // Each removal also reaches the superclass, so the drawer stops calling that listener.
        for (DrawerListener listener : new ArrayList<>(mListeners)) {
            removeDrawerListener(listener);
        }
    }
}
