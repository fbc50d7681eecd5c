/*
 * Hosts the upcoming-shows screen. On creation it injects itself, then attaches or reuses a single
 * UpcomingShowsFragment in the content area under that fragment's tag. It forwards dialog
 * dismissal results to that fragment, and the action bar's home item acts like back.
 */
package io.wondrous.sns.upcoming_shows;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.meetme.util.android.DialogDismissListener;
import com.meetme.util.android.FragmentBuilder;

import io.wondrous.sns.di.SnsLiveLookup;
import io.wondrous.sns.fragment.SnsActivity;

public class UpcomingShowsActivity extends SnsActivity implements DialogDismissListener {

    /**
     * Plain substring test, so "a/shows/1" and "a/shows-list" match while "a/show" does not.
     */
    public static boolean isUpcomingShowsUrl(@NonNull String url) {
        return url.contains("/shows");
    }

    public static Intent createIntent(@NonNull Context context) {
        return new Intent(context, UpcomingShowsActivity.class);
    }

    public UpcomingShowsFragment mUpcomingShowsFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SnsLiveLookup.get(this)
                .upcomingShowsComponent()
                .inject(this);

        FragmentBuilder builder = new FragmentBuilder(this);
        builder.context = this;
        builder.fragmentManager = getSupportFragmentManager();
        Fragment fragment = new UpcomingShowsFragment();
        fragment.setArguments(new Bundle());
        builder.fragment = fragment;
        builder.tag = UpcomingShowsFragment.tag;
        // Reuse is keyed on the fragment's tag, so after recreation the field can refer to the
        // restored instance rather than the one built above. The cast requires whatever sits under
        // that tag to be an UpcomingShowsFragment.
        mUpcomingShowsFragment = (UpcomingShowsFragment) builder.reuseOrAttachFragment(android.R.id.content);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onDialogFragmentDismissed(int requestCode, int resultCode, Intent data) {
        // Relies on onCreate having already set the field; the fragment checks the request code
        // and result itself.
        mUpcomingShowsFragment.onDialogFragmentDismissed(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
