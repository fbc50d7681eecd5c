/*
 * Expandable adapter for pet profile groups, keeping one cursor per group in cursorHelpers.
 * setGroupCursor stores a group's cursor and may ask the OnLoadMoreListener for more rows.
 * getChildType gives placeholder rows type 0 and real rows one type per group, which is why
 * getChildTypeCount is the group count plus one. getGroupView draws each header with its title,
 * its count from groupCounts, and an arrow that reflects expansion.
 */
package com.obbevio.pets.profile;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obbevio.R;
import com.obbevio.adapter.Adapter;
import com.obbevio.adapter.ChildCursorTreeAdapter;
import com.obbevio.api.v1.model.pet.Pet;
import com.obbevio.api.v1.model.pet.PetConvertRate;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.pets.PetListener;
import com.obbevio.pets.PetStateManager;
import com.obbevio.util.CursorHelper;
import com.obbevio.util.TaggedTextUtil;
import com.obbevio.util.ViewHolder;
import com.obbevio.util.image.ImageUtil;

public class PetsProfileAdapter extends ChildCursorTreeAdapter implements Adapter {
    public final TaggedImageLoader imageLoader;
    public final int[] childLayoutIds;
    public final OnLoadMoreListener loadMoreListener;
    public final PetListener[] listeners;
    public final int insetPadding;
    public final int[] groupCounts;
    public final boolean showEmptyGroups;
    public final PetStateManager stateManager;
    public Pet pet;
    public PetConvertRate convertRate;

    public interface OnLoadMoreListener {
        void onLoadMore(int groupPosition);
    }

    public PetsProfileAdapter(Context context, TaggedImageLoader imageLoader, String[] groupNames, int[] childLayoutIds, PetListener[] listeners, OnLoadMoreListener loadMoreListener, boolean showEmptyGroups) {
        super(context, groupNames);
        this.imageLoader = imageLoader;
        stateManager = new PetStateManager(this);
        this.childLayoutIds = childLayoutIds;
        this.listeners = listeners;
        this.loadMoreListener = loadMoreListener;
        this.insetPadding = context.getResources().getDimensionPixelSize(R.dimen.pets_inset);
        // There is one count slot per group name, each initialised to 0, and a count of 0 shows no
        // arrow in getGroupView.
        this.groupCounts = new int[groupNames.length];
        this.showEmptyGroups = showEmptyGroups;
    }

    public static boolean isPlaceholderCursor(Cursor cursor) {
        // Column 0 is read at the cursor's current position, so the caller must already have moved
        // the cursor to the row in question.
        return "-111".equals(cursor.getString(0));
    }


    /**
     * Forwards a load-more tap for the group. The view is not used, and a missing listener makes
     * this a no-op.
     */
    public void onLoadMoreClick(int groupPosition, View view) {
        OnLoadMoreListener listener = this.loadMoreListener;
        if (listener != null) {
            listener.onLoadMore(groupPosition);
        }
    }


    /**
     * A null cursor counts as 10 rows. The maximum is the pet's petCount for group 0 (pets) and
     * its buybackCount for the other groups; without a pet, it is 10. A trailing placeholder
     * row is not counted. If there are fewer than 3 real rows and more are expected, more are
     * requested. Example: 3 rows with the last a placeholder gives 2, and in the buybacks group a
     * buybackCount of 5 triggers onLoadMore.
     */
    public void setGroupCursor(int groupPosition, Cursor cursor) {
        int count;
        int maxCount;

        if (cursor == null) {
            count = 10;
        } else {
            count = cursor.getCount();
        }
        maxCount = pet != null ? (groupPosition == 0 ? pet.petCount() : pet.buybackCount()) : 10;

        // moveToLast leaves the cursor on its last row, so any later reader must reposition it.
        if (cursor != null && cursor.moveToLast()) {
            if ("-111".equals(cursor.getString(0))) {
                --count;
            }
        }
        if (count < 3) {
            // onLoadMore runs before the new cursor is stored below. A null cursor counts as 10,
            // which is never below 3, so it never triggers a load.
            if (maxCount > count && loadMoreListener != null) {
                loadMoreListener.onLoadMore(groupPosition);
            }
        }
        // Valid groups run from 0 to groupNames.length - 1; a larger index throws
        // IllegalArgumentException.
        if (groupPosition >= groupNames.length) {
            throw new IllegalArgumentException("trying to set cursor for non-existent group: " + groupPosition);
        } else {
            CursorHelper cursorHelper = this.cursorHelpers.get(groupPosition);
            // An existing helper keeps its identity and only has its cursor swapped; a group seen
            // for the first time gets a new helper.
            if (cursorHelper != null) {
                if (cursor != cursorHelper.cursor) {
                    cursorHelper.cursor = cursor;
                }
            } else {
                this.cursorHelpers.put(groupPosition, new CursorHelper(cursor));
            }
            // A null cursor invalidates the data set, while a real cursor only signals a change.
            if (cursor == null) {
                notifyDataSetInvalidated();
            } else {
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // With a single visible group, position 0 maps to group index 1. Example: in that case a
        // real row gets type 2 and a placeholder row gets type 0.
        int normalizedGroupIndex = getGroupCount() == 1 ? 1 + groupPosition : groupPosition;
        CursorHelper cursorHelper = this.cursorHelpers.get(normalizedGroupIndex);
        Cursor cursor = cursorHelper != null ? cursorHelper.cursorAt(childPosition) : null;
        return isPlaceholderCursor(cursor) ? 0 : normalizedGroupIndex + 1;
    }

    @Override
    public int getChildTypeCount() {
        return groupNames.length + 1;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        int normalizedGroupIndex = getGroupCount() == 1 ? 1 + groupPosition : groupPosition;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.pets_profile_group, parent, false);
        }
        // The expanded look needs both the expanded flag and at least one child in the group.
        boolean showExpanded = isExpanded & (getChildrenCount(normalizedGroupIndex) > 0);
        TextView groupTitleView = (TextView) ViewHolder.findViewCached(convertView, R.id.groupTitle);
        String petType = (String) getGroup(normalizedGroupIndex);
        int count = this.groupCounts[normalizedGroupIndex];
        // A count of 0 or below gives drawable id 0, which means no arrow. Otherwise the arrow is
        // ic_arrow when shown expanded and ic_arrow_down when not.
        int expandIcon = count > 0 ? showExpanded ? R.drawable.ic_arrow : R.drawable.ic_arrow_down : 0;
        groupTitleView.setText(TaggedTextUtil.formatCountCapped(petType, count, false));
        ImageUtil.setCompoundDrawablesWithIds(groupTitleView, 0, 0, expandIcon, 0);
        convertView.setBackgroundResource(showExpanded ? R.drawable.pets_group_expanded : R.drawable.pets_group_collapsed);
        return convertView;
    }
}
