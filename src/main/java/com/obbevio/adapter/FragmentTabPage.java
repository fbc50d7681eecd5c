package com.obbevio.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.obbevio.util.FragmentState;

/**
 * One page of a tabbed pager: its tag, its tab title and the state of the fragment it shows.
 */
public class FragmentTabPage {
    public final Context context;
    public final String tag;
    public final String title;
    public final Bundle state;

    public FragmentTabPage(Context context, String tag, String title, Bundle state) {
        this.context = context;
        this.tag = tag;
        this.title = title;
        this.state = state;
    }

    public Fragment createFragment() {
        return FragmentState.instantiateFragment(context, state);
    }

    /**
     * Screens name the page by tag or name, and its fragment state by state, args, fragmentArgs or
     * fragmentState; the first one set is used.
     */
    public static class Builder {
        public final Context context;
        public String tag;
        public String name;
        public String title;
        public Bundle state;
        public Bundle args;
        public Bundle fragmentArgs;
        public Bundle fragmentState;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(@StringRes int title) {
            this.title = context.getString(title);
            return this;
        }

        public Builder title(@StringRes int title) {
            return setTitle(title);
        }

        public Builder addTitle(@StringRes int title) {
            return setTitle(title);
        }

        public FragmentTabPage build() {
            Bundle pageState = state != null ? state
                    : args != null ? args
                    : fragmentArgs != null ? fragmentArgs
                    : fragmentState;
            return new FragmentTabPage(context, tag != null ? tag : name, title, pageState);
        }
    }
}
