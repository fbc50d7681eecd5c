/*
 * Shows, as a dialog, the luv exchanged with one user. onCreate reads both users from the
 * arguments and restores pagination state. onCreateView builds the list and pulls out a styled
 * MaterialDialog view to host it. onActivityCreated inserts a LuvProfileFragment header, starts
 * the cursor loader over that user's luv actions and starts the pagination helper. Scrolling makes
 * the helper request pages, and each request calls luvService.getLuvThread; the list itself shows
 * only the loader's cursor.
 */
package com.obbevio.luv;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obbevio.R;
import com.obbevio.api.v1.model.LuvUser;
import com.obbevio.fragment.dialog.TaggedAuthDialogFragment;
import com.obbevio.provider.CursorQueryBuilder;
import com.obbevio.provider.Projection;
import com.obbevio.provider.UnknownLoaderIdException;
import com.obbevio.provider.contract.GenericQueryBuilder;
import com.obbevio.service.interfaces.ILuvService;
import com.obbevio.util.TaggedUtility;
import com.obbevio.util.pagination.PaginationCallback;
import com.obbevio.util.pagination.PaginationListener;
import com.obbevio.util.pagination.PaginationRequest;
import com.obbevio.util.pagination.PaginationScrollListener;
import com.obbevio.util.pagination.TokenPaginationHelper;
import com.obbevio.view.TaggedDialogBuilder;

import javax.inject.Inject;

public class LuvHistoryDialog extends TaggedAuthDialogFragment implements PaginationListener, LoaderManager.LoaderCallbacks<Cursor>, LuvProfileFragment.LuvHistoryProfileClickListener {
    /**
     * Lets the loader callbacks recognize their own loader; onCreateLoader rejects any other id.
     */
    private static final int LOADER_LUV_THREAD = 408151337;
    public static final String TAG = LuvHistoryDialog.class.getSimpleName();

    @Inject
    public ILuvService luvService;
    public LuvHistoryAdapter adapter;
    public ListView listView;
    public LuvUser luvUser;
    public LuvUser myUser;
    public TokenPaginationHelper paginationHelper;
    public String userId;

    /**
     * Relies on earlier lifecycle steps: paginationHelper comes from onCreate and adapter from
     * onCreateView, and the loader and pagination started here use both.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String userId = this.userId;
        LuvProfileFragment fragment = new LuvProfileFragment();
        Bundle args = new Bundle();
        // LuvProfileFragment receives the user id under the key "user_id".
        args.putString("user_id", userId);
        fragment.setArguments(args);
        fragment.profileClickListener = this;
        FragmentManager childFragmentManager = getChildFragmentManager();
        if (childFragmentManager != null) {
            FragmentTransaction transaction = childFragmentManager.beginTransaction();
            transaction.replace(R.id.history_profile, fragment, null);
            transaction.addToBackStack(null);
            transaction.commit();
            getLoaderManager().initLoader(LOADER_LUV_THREAD, null, this);
            this.paginationHelper.start();
            return;
        }
        throw null;
    }

    @Override
    public void onAttach(Context context) {
        // Injects luvService before super.onAttach runs.
        fragmentUserLocalComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.LuvDialog);
        // Both users must be in the arguments as Serializable values under these keys. If luvUser
        // is missing, the next line throws NullPointerException.
        this.myUser = (LuvUser) getArguments().getSerializable("CONTENT_LUV_USER_ME");
        this.luvUser = (LuvUser) getArguments().getSerializable("CONTENT_LUV_USER");
        this.userId = this.luvUser.userId();
        this.paginationHelper = new TokenPaginationHelper(this);
        // Restores the pagination position saved by onSaveInstanceState.
        this.paginationHelper.restoreState(savedInstanceState);
    }

    @Override
    @NonNull
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (id == LOADER_LUV_THREAD) {
            // Queries the luv actions for userId with luvActionsProjection; every other loader id
            // leads to UnknownLoaderIdException.
            CursorQueryBuilder builder = (GenericQueryBuilder) this.contractFacade.luvActionsContract.queryForUser(this.userId);
            builder.projection = Projection.luvActionsProjection;
            return builder.createLoader(getActivity());
        }
        throw new UnknownLoaderIdException(id);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(1);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.luv_history_dialog, null);
        this.adapter = new LuvHistoryAdapter(getActivity(), this.myUser, this.luvUser, getImageLoader());
        this.listView = (ListView) view.findViewById(R.id.luvHistoryList);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnScrollListener(new PaginationScrollListener(this.paginationHelper));
        MaterialDialog.Builder builder = new TaggedDialogBuilder(getActivity());
        builder.customView(view, false);
        builder.title(R.string.luv_history);
        // A MaterialDialog is built only to get its styled view. That view is detached from its
        // parent first, because Android refuses to attach a view that already has a parent.
        View dialogView = builder.build().getView();
        ((ViewGroup) dialogView.getParent()).removeView(dialogView);
        return dialogView;
    }

    @Override
    public void onGiveLuvClick(LuvUser user) {
        ((LuvRecentFeedFragment) getParentFragment()).onGiveLuvClick(user);
        dismiss();
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        if (loader.getId() == LOADER_LUV_THREAD) {
            // swapCursor does not close the old cursor; the loader still owns it. Clearing it here
            // drops the adapter's reference when the loader resets.
            this.adapter.swapCursor(null);
        }
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        if (loader.getId() == LOADER_LUV_THREAD) {
            this.adapter.swapCursor(data);
        }
    }

    @Override
    public void onPaginateCancel() {
    }

    @Override
    public void onPaginateComplete(Object response, boolean isRefreshException, boolean hasLoadedAll, boolean hasCachedData, Bundle context) {
        // Scrolls back to the top only when isRefreshException is true.
        scrollToTop(isRefreshException);
    }

    @Override
    public void onPaginateRequest(PaginationRequest request) {
        // There is no token before the first page, so the offset is 0. After that the token is
        // parsed as a long, so "1500" becomes 1500L, and a token that is not a number throws
        // NumberFormatException.
        String token = this.paginationHelper.position;
        this.luvService.getLuvThread(getPrimaryUserId(), this.userId, token == null ? 0 : Long.parseLong(token), this.paginationHelper.pageSize, new PaginationCallback(request));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the dialog width to 90% of the display width; for example, a 1080px display gives
        // 972px.
        getDialog().getWindow().setLayout((int) (((double) TaggedUtility.getDisplaySize(getActivity()).x) * 0.9d), -2);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets onCreate restore the pagination position after the fragment is recreated.
        this.paginationHelper.saveState(outState);
    }

    public void scrollToTop(boolean isRefreshException) {
        if (isRefreshException) {
            this.listView.smoothScrollToPosition(0);
        }
    }
}
