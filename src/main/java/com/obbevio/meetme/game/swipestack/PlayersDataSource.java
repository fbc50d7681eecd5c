/*
 * Keeps the ordered Items of the swipe stack in step with an adapter. The constructor hooks the
 * adapter helper so every change or invalidation runs refreshItems, which rebuilds itemsById from
 * the adapter window, tags each Item with its needed operation, moves dropped Items to
 * removedItems and notifies the Listener.
 */
package com.obbevio.meetme.game.swipestack;

import com.obbevio.api.v1.model.MeetmePlayer;
import com.obbevio.meetme.game.swipestack.base.Item;
import com.obbevio.meetme.game.swipestack.base.Transform;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class PlayersDataSource {
    
    public PlayersAdapterHelper adapterHelper;

    /**
     * Linked map so that iteration keeps the stack order.
     */
    public LinkedHashMap<Long, Item> itemsById;
    public LinkedHashMap<Long, Item> removedItems;
    public boolean dirty;
    public Listener listener;

    public int maxSize;

    public PlayersDataSource(PlayersAdapterHelper adapterHelper, int maxSize) {
        this.adapterHelper = adapterHelper;
        // Replaces any listener already set on the helper; from here on the helper's notifications
        // drive refreshItems.
        this.adapterHelper.listener = new AdapterHelperListener();

        this.itemsById = new LinkedHashMap<>();
        this.removedItems = new LinkedHashMap<>();
        this.maxSize = maxSize;
    }

    /**
     * Reads at most maxSize ids from the helper's firstPosition on: firstPosition 3, itemCount 10
     * and maxSize 5 give len 7, maxLen 5 and cursor positions 3 to 7, while firstPosition -1 reads
     * nothing and removes every current Item. Known ids reuse their Item, marked POSITION only if
     * its index moved; new ids get a fresh ADD Item.
     */
    public static void refreshItems(PlayersDataSource dataSource) {
        ArrayList<Item> refreshedData = new ArrayList<>();
        PlayersAdapterHelper adapterHelper = dataSource.adapterHelper;
        int firstPos = adapterHelper.firstPosition;
        int len = firstPos == -1 ? 0 : adapterHelper.itemCount - firstPos;
        int maxLen =  Math.min(len, dataSource.maxSize);
        for (int i = 0; i < maxLen; i++) {
            int cursorPos = firstPos + i;
            long itemId = dataSource.adapterHelper.adapter.getItemId(cursorPos);
            Item item;
            if (dataSource.itemsById.containsKey(itemId)) {
                // Taking matched Items out here leaves only the Items missing from the new window
                // for the removal loop below.
                item = dataSource.itemsById.remove(itemId);
                if (item.position != i) {
                    item.setOperation(Transform.Operation.POSITION);
                }
            } else {
                item = new Item(dataSource, i, (MeetmePlayer) dataSource.adapterHelper.adapter.getItem(cursorPos));
                item.setOperation(Transform.Operation.ADD);

            }
            item.position = i;
            refreshedData.add(item);
        }

        Iterator<Item> iterator = dataSource.itemsById.values().iterator();
        while (iterator.hasNext()) {
            Item item = iterator.next();
            item.setOperation(Transform.Operation.REMOVE);
            item.position = -1;
            // Removes through the iterator so the map can change while it is walked.
            iterator.remove();
            if (null != dataSource.listener) {
                dataSource.listener.onRemoved(item);
            }
            dataSource.removedItems.put(item.getId(), item);
        }

        // Refilled after the removal pass, so map order now follows the new indices 0, 1, 2 and
        // on.
        for (Item item : refreshedData) {
            dataSource.itemsById.put(item.getId(), item);
        }

        if (dataSource.listener != null) {
            dataSource.listener.onChanged();
        }
    }

    /**
     * After a refresh this is the Item at index 0; null when the stack is empty.
     */
    public Item getFirstItem() {
        return itemsById.isEmpty() ? null : itemsById.values().iterator().next();
    }

    public interface Listener {
        void onChanged();

        void onAdded(Item item);

        void onRemoved(Item item);
    }


    public class AdapterHelperListener implements PlayersAdapterHelper.Listener {

        @Override
        public void onChanged() {
            PlayersDataSource.refreshItems(PlayersDataSource.this);
        }

        @Override
        public void onInvalidated() {
            PlayersDataSource.refreshItems(PlayersDataSource.this);
        }
    }
}
