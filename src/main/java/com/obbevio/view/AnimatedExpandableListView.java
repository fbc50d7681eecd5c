package com.obbevio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * An expandable list whose groups open and close with their content sliding in and out. Its
 * adapter must be an {@link AnimatedExpandableListAdapter}: an expand animation is asked for
 * through {@link AnimatedExpandableListAdapter#startExpandAnimation} before expanding the group.
 */
public class AnimatedExpandableListView extends ExpandableListView {

    public static final long ANIMATION_DURATION = 300L;

    public AnimatedExpandableListAdapter animatedAdapter;

    public AnimatedExpandableListView(Context context) {
        super(context);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        animatedAdapter = (AnimatedExpandableListAdapter) adapter;
    }

    /**
     * Shrinks the group's shown children away, then collapses the group. With none of its
     * children on screen the group collapses at once.
     */
    public boolean collapseGroupWithAnimation(final int groupPosition) {
        int groupFlatPosition = getFlatListPosition(getPackedPositionForGroup(groupPosition));
        int first = getFirstVisiblePosition();
        View lastChild = null;
        for (int i = Math.max(groupFlatPosition + 1 - first, 0); i < getChildCount(); i++) {
            long packed = getExpandableListPosition(first + i);
            if (getPackedPositionType(packed) != PACKED_POSITION_TYPE_CHILD
                    || getPackedPositionGroup(packed) != groupPosition) {
                break;
            }
            lastChild = getChildAt(i);
            lastChild.setPivotY(0f);
            lastChild.animate().scaleY(0f).setDuration(ANIMATION_DURATION);
        }
        if (lastChild == null) {
            return collapseGroup(groupPosition);
        }
        lastChild.animate().withEndAction(() -> {
            collapseGroup(groupPosition);
            // Views are reused by the list, so each one is given back at full size.
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setScaleY(1f);
            }
        });
        return true;
    }

    /**
     * An expandable list adapter whose children slide in when their group expands after
     * {@link #startExpandAnimation}. Each group shows one child, the group's content view.
     */
    public abstract static class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {

        public final SparseArray<GroupInfo> groupInfos = new SparseArray<>();

        /**
         * The children of a group from firstChildPosition on slide in when next drawn; -1 means
         * none does.
         */
        public static class GroupInfo {
            public int firstChildPosition = -1;
        }

        public static void startExpandAnimation(AnimatedExpandableListAdapter adapter, int groupPosition, int firstChildPosition) {
            adapter.getGroupInfo(groupPosition).firstChildPosition = firstChildPosition;
        }

        public GroupInfo getGroupInfo(int groupPosition) {
            GroupInfo info = groupInfos.get(groupPosition);
            if (info == null) {
                info = new GroupInfo();
                groupInfos.put(groupPosition, info);
            }
            return info;
        }

        public abstract View getChildContentView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent);

        @Override
        public int getChildrenCount(int groupPosition) {
            return 1;
        }

        @Override
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            View view = getChildContentView(groupPosition, childPosition, isLastChild, convertView, parent);
            GroupInfo info = getGroupInfo(groupPosition);
            view.setScaleY(1f);
            if (info.firstChildPosition >= 0 && childPosition >= info.firstChildPosition) {
                if (isLastChild) {
                    info.firstChildPosition = -1;
                }
                view.setPivotY(0f);
                view.setScaleY(0f);
                view.animate().scaleY(1f).setDuration(ANIMATION_DURATION);
            }
            return view;
        }
    }
}
