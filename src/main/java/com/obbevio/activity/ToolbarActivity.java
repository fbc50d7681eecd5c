package com.obbevio.activity;

import androidx.appcompat.app.ActionBar;

import com.obbevio.lifecycle.LifeCycleActivity;

/**
 * Activity with a support action bar. It remembers when it has been destroyed, so helpers can skip
 * work on a dead activity.
 */
public abstract class ToolbarActivity extends LifeCycleActivity {

    public boolean mDestroyed;

    /**
     * Does nothing while the activity has no action bar.
     */
    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(enabled);
        }
    }

    public boolean wasDestroyed() {
        return mDestroyed;
    }

    @Override
    public void onDestroy() {
        mDestroyed = true;
        super.onDestroy();
    }
}
