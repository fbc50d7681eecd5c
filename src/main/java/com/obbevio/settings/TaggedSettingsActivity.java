/*
 * Hosts one settings fragment whose class name comes in the launch intent. start stores the
 * fragment's class name under EXTRA_FRAGMENT_NAME. onCreate injects only when logged in, sets a
 * bare FrameLayout as the content and, on a fresh start only, instantiates the named class and
 * adds it to that container.
 */
package com.obbevio.settings;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbevio.R;
import com.obbevio.activity.TaggedAuthActivity;
import com.obbevio.fragment.FragmentLifecycleListener;

/**
 * Hosts one settings screen, the BaseSettingsFragment whose class name comes under
 * fragment_name, and tells the analytics when it shows and hides.
 */
public class TaggedSettingsActivity extends TaggedAuthActivity implements FragmentLifecycleListener {
    public static final String EXTRA_FRAGMENT_NAME = "fragment_name";

    public TaggedSettingsActivity() {
        super("TaggedSettingsActivity");
    }

    /**
     * onCreate rebuilds the fragment from getName() via Fragment.instantiate, so the class needs a
     * public no-argument constructor.
     */
    public static <T extends BaseSettingsFragment> void start(Context context, @NonNull Class<T> settingsFragment) {
        Intent intent = new Intent(context, TaggedSettingsActivity.class);
        intent.putExtra(EXTRA_FRAGMENT_NAME, settingsFragment.getName());
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (isLoggedIn()) {
            activityUserLocalComponent().inject(this);
        }
        super.onCreate(savedInstanceState);
        // When shouldReturn() is true, onCreate stops here: no content view is set and no fragment
        // is added.
        if (shouldReturn()) {
            return;
        }
        FrameLayout content = new FrameLayout(this);
        // The id must be set before the transaction, since both the add below and the fragment
        // manager's restore on recreation locate the container by R.id.screen_content.
        content.setId(R.id.screen_content);
        setContentView(content);
        // On recreation the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            Fragment fragment = Fragment.instantiate(this, getIntent().getStringExtra(EXTRA_FRAGMENT_NAME));
            getFragmentManager().beginTransaction()
                    .add(R.id.screen_content, fragment)
                    .commit();
        }
    }
}
