package com.obbevio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obbevio.R;
import com.obbevio.util.FragmentState;

/**
 * Hosts the search filters fragment that its FragmentState extras name; the fragment sets the
 * result that goes back to the screen that opened it.
 */
public class FiltersActivity extends TaggedAuthActivity {

    public FiltersActivity() {
        super("FiltersActivity");
    }

    public static Intent createIntent(Context context, Bundle args) {
        Intent intent = new Intent(context, FiltersActivity.class);
        intent.putExtras(args);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (isLoggedIn()) {
            activityUserLocalComponent().inject(this);
        }
        super.onCreate(savedInstanceState);
        if (shouldReturn()) {
            return;
        }
        FrameLayout content = new FrameLayout(this);
        content.setId(R.id.screen_content);
        setContentView(content);
        // On recreation the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            Fragment fragment = FragmentState.instantiateFragment(this, getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.screen_content, fragment)
                    .commit();
        }
    }
}
