/*
 * Creates a view holder for each blocked-user row. Each call inflates the row layout, wraps it in
 * a BlockedUsersAdapter with the shared image loader, and builds a new AppHelper for that row. The
 * helper gets the list id, the fragment actions, the parent presenter, the report service and the
 * allowUnblock flag. The dialog launcher is shared by every holder.
 */
package blockedusers;

import android.view.View;
import android.view.ViewGroup;

import blocking.FragmentAction;

import com.obbevio.R;
import com.obbevio.fragment.content.ContentFragment;
import com.obbevio.service.interfaces.IReportService;
import com.obbevio.util.ViewUtils;

import app.core.AppHelper;

import app.image2.ImageLoader;

import listadapter.CursorListAdapter;

import listitem.CursorViewHolder;
import listitem.CursorViewHolderFactory;

public final class BlockedUsersViewHolderFactory implements CursorViewHolderFactory {
    public final ImageLoader callbacks;
    public final IReportService reportService;
    public final FragmentAction blockListener;
    public final FragmentAction unblockListener;
    public final AppHelper presenter;
    public final UnblockDialogLauncher dialogs;
    public final boolean allowUnblock;

    public BlockedUsersViewHolderFactory(ContentFragment fragment, ImageLoader callbacks, IReportService reportService, UnblockDialogLauncher dialogs, boolean allowUnblock, AppHelper presenter) {
        this.callbacks = callbacks;
        this.reportService = reportService;
        // The two FragmentActions wrap the same fragment with different codes, 2 for block and 1
        // for unblock; both are made once and reused for every row.
        this.blockListener = new FragmentAction(fragment, 2);
        this.unblockListener = new FragmentAction(fragment, 1);
        this.presenter = presenter;
        this.dialogs = dialogs;
        this.allowUnblock = allowUnblock;
    }

    @Override
    public final CursorViewHolder create(CursorListAdapter adapter, ViewGroup parent, String listId) {
        View view = ViewUtils.inflate(parent.getContext(), R.layout.user_block_item, parent, false);
        BlockedUsersAdapter blockedUsersAdapter = new BlockedUsersAdapter(view, this.callbacks);

        // A new helper is built for each row, so per-row binding state is not shared; the outer
        // presenter is passed in as its parent.
        AppHelper presenter1 = new AppHelper(blockedUsersAdapter,
                listId,
                this.blockListener,
                this.unblockListener,
                this.presenter,
                this.reportService,
                this.allowUnblock);

        return new BlockedUserViewHolder(adapter,
                view,
                presenter1,
                dialogs);
    }
}
