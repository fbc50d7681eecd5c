/*
 * Base expandable-list adapter whose groups are named by an array and whose children come from
 * per-group cursors, held in a SparseArray keyed by group index. When group 0 has a helper whose
 * cursor is null or empty, only one group is reported. Every child lookup then shifts its group
 * position up by one, so visible group 0 reads from helper 1. getChildView casts this adapter to
 * PetsProfileAdapter and builds either a load-more footer or a pet card flipper for each row, so
 * the cast fails for any other subclass.
 */
package com.obbevio.adapter;

import android.content.Context;
import android.database.Cursor;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.obbevio.R;
import com.obbevio.api.v1.model.pet.Pet;
import com.obbevio.model.mapper.PetCursorMapper;
import com.obbevio.pets.PetCardFlipper;
import com.obbevio.pets.PetCardFlipperAdapter;
import com.obbevio.pets.PetsConstants;
import com.obbevio.pets.profile.PetsProfileAdapter;
import com.obbevio.util.CursorHelper;

public abstract class ChildCursorTreeAdapter extends BaseExpandableListAdapter {

    public final Context context;
    public final String[] groupNames;
    public final SparseArray<CursorHelper> cursorHelpers;

    /**
     * @param context    adapter context
     * @param groupNames same as {@link #getGroup(int)}
     */
    public ChildCursorTreeAdapter(Context context,
                                  String[] groupNames) {
        this.context = context;
        this.groupNames = groupNames;
        cursorHelpers = new SparseArray<>();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Example: with an empty cursor at index 0, getGroupCount returns 1, and visible group 0
        // maps to helper 1.
        groupPosition += getGroupCount() == 1 ? 1 : 0;
        CursorHelper helper = cursorHelpers.get(groupPosition);
        // Yields null when the mapped group has no helper.
        return helper != null ? helper.getAtPosition(childPosition) : null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        groupPosition += getGroupCount() == 1 ? 1 : 0;
        CursorHelper helper = cursorHelpers.get(groupPosition);
        if (helper != null) {
            Cursor cursor = helper.getAtPosition(childPosition);
            if (cursor != null) {
                // The _id is read after positioning, so it belongs to this child row; 0L is the
                // fallback value passed in. Zero is also returned when the group or row is
                // missing.
                return helper.getLong("_id", 0L);
            }
        }
        return 0;
    }

    @Override
    public View getChildView(int groupPosition,
                             final int childPosition,
                             boolean isLastChild,
                             View convertView,
                             ViewGroup parent) {
        // with a single group shown, the empty first cursor is skipped
        if (getGroupCount() == 1) {
            groupPosition++;
        }
        // The helper must exist for the mapped group; unlike getChild, there is no null fallback
        // here.
        Cursor cursor = cursorHelpers.get(groupPosition)
                                     .getAtPosition(childPosition);
        if (cursor == null) {
            // this should only be called when the cursor is valid
            throw new IllegalStateException("this should only be called when the cursor is valid");
        }

        PetsProfileAdapter petsAdapter = (PetsProfileAdapter) this;
        // a first column of "-111" marks the load-more row
        boolean isFooter = "-111".equals(cursor.getString(0));
        // A recycled view is reused only when its kind matches the row: a flipper for pet rows and
        // a non-flipper for the footer. Example: a footer row handed a PetCardFlipper gives true
        // == true, so a new footer is inflated.
        if (convertView == null || (convertView instanceof PetCardFlipper) == isFooter) {
            if (isFooter) {
                convertView = LayoutInflater.from(context).inflate(R.layout.pets_load_more_footer, parent, false);
                // Copied into a final local because the lambda needs an effectively final value,
                // and groupPosition was reassigned above.
                final int footerGroupPosition = groupPosition;
                convertView.setOnClickListener(v -> petsAdapter.onLoadMoreClick(footerGroupPosition, v));
            } else {
                PetCardFlipper flipper = new PetCardFlipper(context);
                int padding = petsAdapter.cardPadding;
                flipper.setPadding(padding, 0, padding, 0);
                int typeColumn = cursor.getColumnIndex("type");
                // The owner id, title and list type are fixed when the flipper is created and are
                // not updated when the view is reused. The type comes from a "type" column when
                // one exists, and valueOf throws if the stored name is not a PetsListType
                // constant.
                flipper.setAdapter(new PetCardFlipperAdapter(context, petsAdapter.groupOwnerIds[groupPosition],
                        petsAdapter.groupTitles[groupPosition], 0,
                        typeColumn > -1 ? PetsConstants.PetsListType.valueOf(cursor.getString(typeColumn)) : null,
                        petsAdapter.imageLoader, petsAdapter.cardClickListener));
                convertView = flipper;
            }
        }

        // Footer rows need no binding. Pet rows are mapped to a Pet and bound, and the listeners
        // are reattached on every bind so a reused flipper gets this adapter's current ones.
        if (!"-111".equals(cursor.getString(0))) {
            Pet pet = PetCursorMapper.fromCursor(cursor);
            PetCardFlipper flipper = (PetCardFlipper) convertView;
            flipper.getAdapter().setFlipListener(petsAdapter.flipListener);
            flipper.getAdapter().setActionListener(petsAdapter.actionListener);
            petsAdapter.petCardBinder.bind(pet, flipper);
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        groupPosition += getGroupCount() == 1 ? 1 : 0;
        CursorHelper cursorHelper = cursorHelpers.get(groupPosition);
        Cursor cursor = cursorHelper != null ? cursorHelper.cursor : null;
        // A group with no helper, or a helper with no cursor, reports zero children.
        return cursor != null ? cursor.getCount() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupNames[groupPosition];
    }

    @Override
    public int getGroupCount() {
        // Only group 0 is checked. If it has a helper whose cursor is null or empty, the count
        // collapses to 1 however many names exist; with no helper at 0, every name counts.
        // Example: three names and an empty cursor at 0 give one group, which reads helper 1.
        CursorHelper helper = cursorHelpers.get(0);
        if (helper != null) {
            Cursor cursor = helper.cursor;
            // an empty first group is left out
            if ((cursor != null ? cursor.getCount() : 0) == 0) {
                return 1;
            }
        }
        return groupNames.length;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Group ids are positions and child ids come from _id, so stability depends on each row's
        // _id being unique.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
