/*
 * A BrowseBoostFeature in which every method, the lifecycle hooks included, is empty, so using it
 * in place of BrowseBoostController leaves the grid, action bar and dialogs untouched.
 */
package com.obbevio.browse.boost.browse;

import android.database.Cursor;

public class BrowseBoostFeatureNoOp implements BrowseBoostFeature{
        @Override
        public void onCreateView() {

        }

        @Override
        public void onDestroyView() {

        }

        @Override
        public void setStoredBoosts(int storedBoosts) {

        }

        @Override
        public void setUser(Cursor user) {

        }

        @Override
        public void showJoinBoost() {

        }

        @Override
        public void updateStatus() {

        }
    }
