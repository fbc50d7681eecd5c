package com.obbevio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obbevio.R;
import com.obbevio.util.FragmentState;

/**
 * Hosts the one fragment that its FragmentState extras name: the home items that open outside the
 * home screen's main content.
 */
public class ExternalFragmentActivity extends TaggedAuthActivity {

    public ExternalFragmentActivity() {
        this("ExternalFragmentActivity");
    }

    protected ExternalFragmentActivity(String name) {
        super(name);
    }

    public static void start(Context context, Bundle args) {
        Intent intent = new Intent(context, ExternalFragmentActivity.class);
        intent.putExtras(args);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (isLoggedIn()) {
            inject();
        }
        super.onCreate(savedInstanceState);
        if (shouldReturn()) {
            return;
        }
        // On recreation the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            Fragment fragment = createFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.screen_content, fragment)
                    .commit();
        }
    }

    /**
     * Injects this activity; a host that the component injects under its own type overrides it.
     */
    protected void inject() {
        activityUserLocalComponent().inject(this);
    }

    /**
     * The fragment shown: by default the one that the FragmentState extras name.
     */
    protected Fragment createFragment() {
        return FragmentState.instantiateFragment(this, getIntent().getExtras());
    }
}
