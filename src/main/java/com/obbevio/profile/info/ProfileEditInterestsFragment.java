/*
 * Edit screen for five free-text interest fields: music, movies, TV, sports and books.
 * onViewCreated fills each text box from the profile and wires its right drawable to clear the
 * text. It also focuses the box whose title resource equals the inherited itemTitleRes. canSave
 * reads every box back and hands its text to updateField under the same title resources.
 */
package com.obbevio.profile.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.obbevio.R;
import com.obbevio.api.v1.model.Profile;
import com.obbevio.util.FragmentState;
import com.obbevio.util.TaggedTextUtil;
import com.obbevio.view.CustomFontEditText;

public class ProfileEditInterestsFragment extends ProfileFragment implements View.OnClickListener {

  public ProfileEditInterestsFragment() {
    super("ProfileEditInterestsFragment");
  }

  public static Bundle createArguments(Profile profile, @StringRes int itemTitleRes) {
    Bundle args = ProfileFragment.createArguments(profile);
    args.putInt("ARG_ITEM_TITLE", itemTitleRes);
    return FragmentState.buildFragmentArgs(ProfileEditInterestsFragment.class, args);
  }

  @Override
  public void onClick(View v) {
    // Every text box registers this fragment for its right-drawable click, so the clicked view is
    // the box to clear.
    TextView editText = (TextView) v;
    editText.setText("");
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Fields are injected before super.onCreate runs.
    fragmentUserLocalComponent().inject(this);
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.profile_v2_fragment_interests, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    bindField(R.id.music, R.string.music, profile.music());
    bindField(R.id.movie, R.string.movies, profile.movies());
    bindField(R.id.tv, R.string.tv, profile.tv());
    bindField(R.id.sports, R.string.sports, profile.sports());
    bindField(R.id.books, R.string.books, profile.books());
  }

  @Override
  public boolean canSave() {
    // Every field is sent whether or not it changed, including empty text.
    readField(R.id.music, R.string.music);
    readField(R.id.movie, R.string.movies);
    readField(R.id.tv, R.string.tv);
    readField(R.id.sports, R.string.sports);
    readField(R.id.books, R.string.books);
    return true;
  }

  public final void readField(@IdRes int viewId, @StringRes int fieldToUpdate) {
    TextView editText = rootView.findViewById(viewId);
    String value = editText.getText().toString();
    updateField(fieldToUpdate, value);
  }

  public final void bindField(@IdRes int viewId, @StringRes int itemTitleRes, String value) {
    CustomFontEditText editText = rootView.findViewById(viewId);
    // A null or empty value leaves the box as inflated. Any other value is set with the cursor
    // moved to the end.
    if (!TextUtils.isEmpty(value)) {
      TaggedTextUtil.setTextAndCursorToEnd(editText, value);
    }
    editText.setDrawableRightClickListener(this);
    // Compares against the inherited itemTitleRes. A match means this box is the one to edit, so
    // it takes focus.
    if (itemTitleRes == this.itemTitleRes) {
      editText.requestFocus();
    }
  }
}
