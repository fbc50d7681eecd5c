/*
 * Maps each item in a viewers data source to a layout id, which serves as the view type, and then
 * creates the binder for that type. resolveItemType chooses the id from the item. create looks up
 * the binder factory registered under that same id. The two methods therefore must agree on every
 * id. The constructor registers a row factory for users and a footer factory for the next-page
 * loading item.
 */
package com.obbevio.live.stream.viewers;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obbevio.R;
import com.obbevio.api.v1.model.User;
import com.obbevio.data.FriendsRepo;
import com.obbevio.data.UsersRepo;
import com.obbevio.datasource.DataSource;
import com.obbevio.datasource.DataSourceViewBinder;
import com.obbevio.datasource.DataSourceViewBinderFactory;
import com.obbevio.datasource.item.ViewItemTypeFactory;
import com.obbevio.datasource.util.FooterNextPageAdder;
import com.obbevio.datasource.util.FooterNextPageBinderFactory;
import com.obbevio.image.TaggedImageLoader;

import java.util.HashMap;

public class StreamViewersBinderFactories implements ViewItemTypeFactory {

    public final UsersRepo usersRepo;

    public final TaggedImageLoader imageLoader;

    /**
     * Keyed by layout resource id. A new item type needs an entry here and a matching branch in
     * resolveItemType, or create throws.
     */
    public HashMap<Integer, DataSourceViewBinderFactory> binderFactories = new HashMap<>();

    public final FriendsRepo friendsRepo;

    public final StreamViewersMvp.Presenter presenter;

    public StreamViewersBinderFactories(FriendsRepo friendsRepo, UsersRepo usersRepo, StreamViewersMvp.Presenter presenter, TaggedImageLoader taggedImageLoader) {
        this.friendsRepo = friendsRepo;
        this.usersRepo = usersRepo;
        this.presenter = presenter;
        this.imageLoader = taggedImageLoader;

        StreamViewersBinderFactory usersBinderFactory =
                new StreamViewersBinderFactory(friendsRepo, usersRepo, presenter, taggedImageLoader);

        binderFactories.put(R.layout.stream_viewer_item, usersBinderFactory);

        FooterNextPageBinderFactory footerNextPageBinderFactory = new FooterNextPageBinderFactory();
        binderFactories.put(R.layout.stream_viewer_next_page_item, footerNextPageBinderFactory);
    }

    @Override
    public DataSourceViewBinder create(@NonNull ViewGroup parent, int viewType) {
        DataSourceViewBinderFactory binderFactory = binderFactories.get(viewType);

        // An unregistered view type throws a RuntimeException instead of handing null back to the
        // adapter.
        if (binderFactory == null) {
            throw new RuntimeException("No factory for type " + viewType);
        }

        return binderFactory.create(parent, viewType);
    }

    @Override
    public int resolveItemType(DataSource dataSource, int position) {
        Object item = dataSource.getItem(position);

        // Identity comparison with the shared LOADING_ITEM sentinel, not equals. Any item that is
        // neither this sentinel nor a User throws.
        if (item == FooterNextPageAdder.LOADING_ITEM) {
            return R.layout.stream_viewer_next_page_item;
        } else if (item instanceof User) {
            return R.layout.stream_viewer_item;
        } else {
            throw new RuntimeException("Unknown item: " + item);
        }
    }
}
