package com.obbevio.pets.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obbevio.activity.ExternalFragmentActivity;

/**
 * Shows the pets of the user in the "user_id" extra (PetsProfileFragment), opened from pet links
 * in the pets feed and from pets profile links. "buyback" passes on whether the link was a buyback.
 */
public class PetsProfileActivity extends ExternalFragmentActivity {
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_BUYBACK = "buyback";

    public PetsProfileActivity() {
        super("PetsProfileActivity");
    }

    public static void startActivity(Context context, String userId, boolean buyback) {
        Intent intent = new Intent(context, PetsProfileActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_BUYBACK, buyback);
        context.startActivity(intent);
    }

    @Override
    protected void inject() {
        activityUserLocalComponent().inject(this);
    }

    @Override
    protected Fragment createFragment() {
        Bundle args = new Bundle();
        args.putString(EXTRA_USER_ID, getIntent().getStringExtra(EXTRA_USER_ID));
        // PetsProfileFragment reads it as "buy_back".
        args.putBoolean("buy_back", getIntent().getBooleanExtra(EXTRA_BUYBACK, false));
        PetsProfileFragment fragment = new PetsProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
