/*
 * Creates one view holder per blocked-user row. create inflates user_block_item, wires a new
 * BlockedUserPresenter to the row's photo and first info line, and passes it, with the shared
 * confirmation, to BlockedUserViewHolder. The image loader, report service, broadcast interactor
 * and confirmation are shared by every row. Each row gets its own ShowProfileInteractor and
 * presenter.
 */
package com.obbevio.settings.privacy.blocked.mvp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import com.obbevio.R;
import com.obbevio.adapter.cursor.CursorViewHolderFactory;
import com.obbevio.adapter.cursor.ListCursorViewHolder;
import com.obbevio.browse.grid.item.ShowBroadcastInteractor;
import com.obbevio.browse.grid.item.ShowProfileInteractor;
import com.obbevio.fragment.content.ContentManager;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.service.interfaces.IReportService;
import com.obbevio.util.ViewUtils;

/**
 * Builds the blocked-user rows (user_block_item): each row gets its own presenter over the shared
 * services, and asks before it unblocks.
 */
public class BlockedUsersViewHolderFactory implements CursorViewHolderFactory {
    public final ContentManager contentManager;
    public final TaggedImageLoader imageLoader;
    public final IReportService reportService;
    public final UnblockUserConfirmation unblockConfirmation;
    public final boolean topTalentEnabled;
    public final ShowBroadcastInteractor broadcastInteractor;

    public BlockedUsersViewHolderFactory(ContentManager contentManager,
            TaggedImageLoader imageLoader,
            IReportService reportService,
            UnblockUserConfirmation unblockConfirmation,
            boolean topTalentEnabled,
            ShowBroadcastInteractor broadcastInteractor) {
        this.contentManager = contentManager;
        this.imageLoader = imageLoader;
        this.reportService = reportService;
        this.unblockConfirmation = unblockConfirmation;
        this.topTalentEnabled = topTalentEnabled;
        this.broadcastInteractor = broadcastInteractor;
    }

    /**
     * userId reaches each presenter unchanged and becomes the owner id in its unblock requests.
     */
    @Override
    public ListCursorViewHolder create(CursorAdapter adapter, ViewGroup parent, String userId) {
        View view = ViewUtils.inflate(parent.getContext(), R.layout.user_block_item, parent, false);
        // The casts assume friendItemImage is an ImageView and friendItemInfoLine1 is a TextView
        // in user_block_item. Any other view type there throws ClassCastException when the row is
        // created.
        BlockedUserPresenter presenter = new BlockedUserPresenter(
                (ImageView) view.findViewById(R.id.friendItemImage), (TextView) view.findViewById(R.id.friendItemInfoLine1), imageLoader,
                new ShowProfileInteractor(contentManager), broadcastInteractor, reportService, userId);
        return new BlockedUserViewHolder(adapter, view, presenter, unblockConfirmation);
    }
}
