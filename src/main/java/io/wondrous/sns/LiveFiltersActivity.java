/*
 * A screen for editing search filters that returns them as a result. Callers start it through
 * createIntent or startForResult, which put the filters into the intent. onCreate injects the
 * tracker, reads the filters back and hosts LiveFiltersFragment with them in its arguments. The
 * fragment's save callback then returns the updated filters under the same key with RESULT_OK. If
 * the intent has no filters, the screen reports an exception, shows a toast and finishes.
 */
package io.wondrous.sns;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.meetme.util.android.FragmentBuilder;
import com.meetme.util.android.Toaster;

import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.feed.SnsSearchFilters;
import io.wondrous.sns.di.SnsLiveLookup;
import io.wondrous.sns.fragment.SnsActivity;
import io.wondrous.sns.tracker.SnsTracker;

import javax.inject.Inject;

public class LiveFiltersActivity extends SnsActivity implements LiveFiltersFragment.FiltersListener {

    public static final String TAG = LiveFiltersActivity.class.getSimpleName();

    public static final String EXTRA_FILTERS = "filters";

    @Inject
    public SnsTracker mTracker;

    public static Intent createIntent(@NonNull Context context, @NonNull SnsSearchFilters filters) {
        // The cast to Parcelable selects the Parcelable putExtra overload, which onCreate reads
        // back with getParcelable.
        return new Intent(context, LiveFiltersActivity.class)
                .putExtra(EXTRA_FILTERS, (Parcelable) filters);
    }

    public static void startForResult(@NonNull Activity activity, @NonNull SnsSearchFilters filters, int requestCode) {
        activity.startActivityForResult(createIntent(activity, filters), requestCode);
    }

    public static void startForResult(@NonNull Fragment fragment, @NonNull SnsSearchFilters filters, int requestCode) {
        fragment.startActivityForResult(createIntent(fragment.requireContext(), filters), requestCode);
    }

    /**
     * Despite its name, this only builds the intent and starts nothing; the caller must launch it.
     */
    @Deprecated
    public static Intent startForResult(Context context, SnsSearchFilters filters) {
        return createIntent(context, filters);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before the filters check, because the missing-filters branch uses
        // mTracker.
        SnsLiveLookup.get(this)
                .inject(this);

        Bundle extras = getIntent().getExtras();
        SnsSearchFilters filters = extras == null ? null : extras.getParcelable(EXTRA_FILTERS);

        if (filters != null) {
            FragmentBuilder builder = new FragmentBuilder(this);
            builder.context = this;
            builder.fragmentManager = getSupportFragmentManager();
            Fragment fragment = new LiveFiltersFragment();
            Bundle arguments = new Bundle();
            arguments.putParcelable(EXTRA_FILTERS, filters);
            fragment.setArguments(arguments);
            builder.fragment = fragment;
            builder.tag = LiveFiltersFragment.TAG;
            builder.reuseOrAttachFragment(android.R.id.content);

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } else {
            mTracker.trackException(new IllegalStateException("No filters."));

            Toaster.show(this, R.string.sns_feature_unavailable);
            finish();
        }
    }

    @Override
    public void onCancel() {
        // Cancelling goes through normal back handling, so no RESULT_OK or filters are set as the
        // result.
        onBackPressed();
    }

    @Override
    public void onSave(SnsSearchFilters updated) {
        Intent data = new Intent();
        data.putExtra(EXTRA_FILTERS, updated);

        setResult(RESULT_OK, data);
        finish();
    }
}
