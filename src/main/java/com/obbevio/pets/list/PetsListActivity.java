/*
 * Starts and hosts PetsUserListFragment. start packs the user id, list type name and title
 * resource into the intent extras, and onCreate reads them back.
 */
package com.obbevio.pets.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.StringRes;

import com.obbevio.R;
import com.obbevio.activity.TaggedAuthActivity;
import com.obbevio.pets.PetsConstants;

/**
 * A user's list of pets of one kind (their pets, their wish list), titled as the caller asks.
 */
public class PetsListActivity extends TaggedAuthActivity {
    /**
     * PetsUserListFragment uses these same keys for its own arguments.
     */
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_LIST_TYPE = "list_type";
    public static final String EXTRA_TITLE = "title";

    public PetsListActivity() {
        super("PetsListActivity");
    }

    public static void start(Context context, String userId, PetsConstants.PetsListType type, @StringRes int title) {
        Intent intent = new Intent(context, PetsListActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        // The enum travels as its name. onCreate turns it back with valueOf, which throws on a
        // missing or unknown name.
        intent.putExtra(EXTRA_LIST_TYPE, type.name());
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (isLoggedIn()) {
            activityUserLocalComponent().inject(this);
        }
        super.onCreate(savedInstanceState);
        // When the base class reports it should stop, no title or fragment is set up.
        if (shouldReturn()) {
            return;
        }
        // A missing title extra gives 0.
        setTitle(getIntent().getIntExtra(EXTRA_TITLE, 0));
        // After recreation the fragment manager restores the list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.screen_content, PetsUserListFragment.newInstance(getIntent().getStringExtra(EXTRA_USER_ID),
                            PetsConstants.PetsListType.valueOf(getIntent().getStringExtra(EXTRA_LIST_TYPE))))
                    .commit();
        }
    }
}
