/*
 * Generic expandable-list adapter backed by an EntryList whose keys are group items and whose
 * values are lists of child items. The list is built lazily by createEntryList on first access
 * through getEntries. notifyDataSetChanged discards it, so the next read rebuilds it from the
 * subclass. Subclasses supply view creation and binding for both levels, and this base passes a
 * null Context to those hooks.
 */
package com.obbevio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.obbevio.util.EntryList;

import java.util.List;

public abstract class ExpandableEntryListAdapter<T1, T2> extends BaseExpandableListAdapter {

    public EntryList<T1, List<T2>> entries;

    @Override
    public List<T2> getGroup(int i) {
        // Reads through getEntries, so the first call here may trigger createEntryList.
        return getEntries().get(i).value;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public T2 getChild(int groupPosition, int childPosition) {
        return getGroup(groupPosition)
                .get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which is why hasStableIds is false: an id changes whenever
        // items shift.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        T2 item = getChild(groupPosition, childPosition);
        // A view is created only when none is recycled, but binding runs every time, so
        // bindChildView must set every field that varies.
        if (convertView == null) {
            convertView = newChildView(null, item);
        }
        bindChildView(convertView, null, item, isLastChild);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return getGroup(groupPosition)
                .size();
    }

    @Override
    public int getGroupCount() {
        // If createEntryList returns null, the count is 0, and creation is attempted again on each
        // call.
        return getEntries() == null ? 0 : getEntries()
                .size();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        // Group rows show the entry key, while the value list feeds the children.
        T1 item = getEntries().get(groupPosition).key;
        if (convertView == null) {
            convertView = newGroupView(null, item);
        }
        bindGroupView(convertView, null, item);
        return convertView;
    }

    public EntryList<T1, List<T2>> getEntries() {
        if (entries == null) {
            entries = createEntryList();
        }

        return entries;
    }

    @Override
    public void notifyDataSetChanged() {
        // Clearing the list before the super call means the views the list then requests read a
        // freshly built EntryList.
        entries = null;
        super.notifyDataSetChanged();
    }

    public abstract View newChildView(Context context, T2 item);

    public abstract View newGroupView(Context context, T1 item);

    public abstract void bindChildView(View view, Context context, T2 item, boolean isLastChild);

    public abstract void bindGroupView(View view, Context context, T1 item);

    public abstract EntryList<T1, List<T2>> createEntryList();
}
