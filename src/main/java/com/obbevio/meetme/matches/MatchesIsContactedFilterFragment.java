/*
 * Lists either contacted or uncontacted matches, chosen once in onCreate from the
 * "arg_is_contacted_match" argument, false when absent. That flag drives the server page request,
 * the screen title and the local loader's selection; each pagination request reaches
 * requestMatches after the superclass has handled it.
 */
package com.obbevio.meetme.matches;

import android.database.Cursor;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.loader.content.Loader;

import com.obbevio.R;
import com.obbevio.provider.contract.MeetmeMatchesContract;
import com.obbevio.util.BundleUtils;
import com.obbevio.util.pagination.PaginationCallback;
import com.obbevio.util.pagination.PaginationRequest;

public class MatchesIsContactedFilterFragment extends MeetmeMatchesFragment {

    public boolean isContacted;

    @Override
    public void onCreate(Bundle savedState) {
        // Injection runs before super.onCreate so injected fields are set when the superclass's
        // onCreate runs.
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedState);

        Bundle args = getArguments();
        isContacted = BundleUtils.getBooleanOrDefault(args, "arg_is_contacted_match", false);
    }

    @Override
    public void requestMatches(PaginationRequest<Integer> request) {
        // Asks for the paginator's current page and page size, filtered by the contact flag; the
        // answer goes to a PaginationCallback for this request.
        matchesClient.getMeetmeMatches(getPrimaryUserId(), paginator.getPage().intValue(), paginator.pageSize, isContacted, new PaginationCallback(request));
    }

    @Override
    public void onPaginateRequest(PaginationRequest<Integer> request) {
        super.onPaginateRequest(request);

        requestMatches(request);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on each resume, so the title follows the filter whenever the screen returns.
        getActivity().setTitle(getTitleResId());
    }

    @Override
    public int getTitleResId() {
        return isContacted ? R.string.meetme_contacted_matches_title : R.string.meetme_uncontacted_matches_title;
    }

    @Override
    public Loader<Cursor> createMatchesLoader() {
        MeetmeMatchesContract.Builder builder = (MeetmeMatchesContract.Builder) contract().meetmeMatches.newBuilder();

        // Both filters sort by inserted_at; contacted rows are those whose is_new_contact is not
        // 1, with no selection arguments, while the other branch uses the builder's
        // filterNewContacts.
        builder.sortBy("inserted_at");
        if (isContacted) {
            String[] selectionArgs = new String[0];
            builder.selection = "is_new_contact != 1";
            builder.selectionArgs = selectionArgs;
        } else {
            builder.filterNewContacts();
        }

        return builder.createLoader(getActivity());
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return createMatchesLoader();
    }
}
