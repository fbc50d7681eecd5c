package com.obbevio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Hosts the search filters fragment that its FragmentState extras name, as ExternalFragmentActivity
 * does; the fragment sets the result that goes back to the screen that opened it.
 */
public class FiltersActivity extends ExternalFragmentActivity {

    public FiltersActivity() {
        super("FiltersActivity");
    }

    public static Intent createIntent(Context context, Bundle args) {
        Intent intent = new Intent(context, FiltersActivity.class);
        intent.putExtras(args);
        return intent;
    }
}
