/*
 * Contract for the browse boost feature: view lifecycle hooks, stored boost count, user cursor,
 * join prompt and status refresh.
 */
package com.obbevio.browse.boost.browse;

import android.database.Cursor;

import com.obbevio.interfaces.ViewLifeCycle;

public interface BrowseBoostFeature extends ViewLifeCycle {
        void setStoredBoosts(int storedBoosts);

        void setUser(Cursor user);

        void showJoinBoost();

        void updateStatus();
    }
