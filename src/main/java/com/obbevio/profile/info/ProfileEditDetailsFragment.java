/*
 * Edit screen for five list-based profile details: relationship status, orientation, ethnicity,
 * religion and languages. Each is shown as an expandable group of selectable options.
 * onViewCreated builds one EditMultiItem per field from the profile and the option maps. Group
 * taps and right-drawable clicks both go to toggleGroup, which collapses the previously open group
 * before opening another. canSave reads each field's current value back from the adapter's cached
 * views and passes it to updateField.
 */
package com.obbevio.profile.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbevio.R;
import com.obbevio.api.v1.model.Profile;
import com.obbevio.profile.ProfileTextHelper;
import com.obbevio.util.FragmentState;
import com.obbevio.util.ResMap;
import com.obbevio.view.AnimatedExpandableListView;

import java.util.ArrayList;

public class ProfileEditDetailsFragment extends ProfileFragment implements View.OnClickListener {

  public AnimatedExpandableListView listView;
  public ProfileEditDetailsAdapter adapter;

  public ProfileEditDetailsFragment() {
    super("ProfileEditDetailsFragment");
  }

  public static Bundle createArguments(Profile mainProfile) {
    Bundle args = ProfileFragment.createArguments(mainProfile);
    return FragmentState.buildFragmentArgs(ProfileEditDetailsFragment.class, args);
  }

  /**
   * Group currently expanded, or -1 when none is.
   */
  public int expandedGroupPosition = -1;

  @Override
  public void onClick(View v) {
    // The tag is the group position set in the adapter's getGroupView.
    int position = (int) v.getTag();
    toggleGroup(position);
  }

  public final void toggleGroup(int groupPosition) {
    // Tapping the open group closes it and clears the tracked position.
    if (listView.isGroupExpanded(groupPosition)) {
      listView.collapseGroupWithAnimation(groupPosition);
      expandedGroupPosition = -1;
    } else {
      if (expandedGroupPosition != -1) {
        listView.collapseGroupWithAnimation(expandedGroupPosition);
      }
      expandedGroupPosition = groupPosition;
      // The last group is expanded with expandGroup(groupPosition, true) instead of the adapter's
      // expand animation.
      if (groupPosition == listView.animatedAdapter.getGroupCount() - 1) {
        listView.expandGroup(groupPosition, true);
      } else {
        int flatListPosition = listView.getFlatListPosition(
            ExpandableListView.getPackedPositionForGroup(groupPosition));
        if (flatListPosition != -1) {
          // Converts the group's flat position to an index among the list's currently attached
          // child views.
          int childIndex = flatListPosition - listView.getFirstVisiblePosition();
          // When the group row's bottom reaches or passes the list's bottom, the animation is
          // skipped. firstChildPosition is reset to -1 and the group expands plainly. For example,
          // a row bottom of 1200 with a list bottom of 1200 takes this path.
          if (childIndex < listView.getChildCount()
              && listView.getChildAt(childIndex).getBottom() >= listView.getBottom()) {
            listView.animatedAdapter.getGroupInfo(groupPosition).firstChildPosition = -1;
            listView.expandGroup(groupPosition);
            return;
          }
        }
        // Otherwise the adapter animates the children in from child 0 before the group is marked
        // expanded.
        AnimatedExpandableListView.AnimatedExpandableListAdapter.startExpandAnimation(
            listView.animatedAdapter, groupPosition, 0);
        listView.expandGroup(groupPosition);
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate so the injected fields are set when the superclass's
    // onCreate runs.
    fragmentUserLocalComponent().inject(this);
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.profile_v2_fragment_details, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    listView = view.findViewById(android.R.id.list);

    ArrayList<EditMultiItem> items = new ArrayList<>();
    ResMap relationshipMap = ProfileTextHelper.relationshipMap(getContext());
    items.add(new EditMultiItem(
            R.drawable.ic_info_user_relationshipstatus_24dp,
            R.string.status,
            relationshipMap.entries,
            profile.relationshipStatus(),
            false,
            0));
    ResMap orientationMap = ProfileTextHelper.orientationMap(getContext());
    // Orientation is the only item built with a nonzero last argument, the consent string
    // resource.
    items.add(new EditMultiItem(
            R.drawable.ic_info_user_sexualorientation_24dp,
            R.string.orientation,
            orientationMap.entries,
            profile.orientation(),
            false,
            R.string.meetme_orientation_dialog_consent));
    ResMap ethnicityMap = ProfileTextHelper.ethnicityMap(getContext());
    items.add(new EditMultiItem(
            R.drawable.ic_info_user_ethnicity_24dp,
            R.string.ethnicity,
            ethnicityMap.entries,
            profile.ethnicities(),
            true,
            0));
    ResMap religionMap = ProfileTextHelper.religionMap(getContext());
    items.add(new EditMultiItem(
            R.drawable.ic_info_user_religion_24dp,
            R.string.religion,
            religionMap.entries,
            profile.religion(),
            false,
            0));
    ResMap languageMap = ProfileTextHelper.languageMap(getContext());
    items.add(new EditMultiItem(
            R.drawable.ic_info_user_languages_24dp,
            R.string.languages,
            languageMap.entries,
            profile.languages(),
            true,
            0));
    adapter = new ProfileEditDetailsAdapter(getActivity(), items);
    // The fragment handles clicks on the group rows' right drawables through onClick.
    adapter.clickListener = this;
    listView.setAdapter(adapter);

    // Returning true consumes the click, so the list's default expand handling does not run on top
    // of toggleGroup.
    listView.setOnGroupClickListener((parent, v, groupPosition, id) -> {
      toggleGroup(groupPosition);
      return true;
    });
  }

  @Override
  public boolean canSave() {
    // A field whose child view was never opened yields null from getValueByStringRes, and that
    // null is still passed to updateField.
    updateField(R.string.status,adapter.getValueByStringRes(R.string.status));
    updateField(R.string.orientation,adapter.getValueByStringRes(R.string.orientation));
    updateField(R.string.ethnicity,adapter.getValueByStringRes(R.string.ethnicity));
    updateField(R.string.religion,adapter.getValueByStringRes(R.string.religion));
    updateField(R.string.languages,adapter.getValueByStringRes(R.string.languages));

    // Returns true unconditionally after handing every field to updateField.
    return true;
  }
}
