/*
 * Edit screen for one text profile value. The argument bundle carries the starting text and the
 * field's string resource. onCreate reads both, and onViewCreated shows the text with focus and
 * the keyboard up. canSave sends an update to the profile service only when the text differs from
 * the starting value.
 */
package com.obbevio.profile.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.obbevio.R;
import com.obbevio.service.StubCallback;
import com.obbevio.util.FragmentState;
import com.obbevio.util.TaggedUtility;
import com.obbevio.view.EmojiAwareEditText;

public class ProfileEditTextFragment extends ProfileFragment implements View.OnClickListener {

  public EmojiAwareEditText editText;

  /**
   * Replaced in onCreate by ARG_VALUE, and becomes null if that key is missing.
   */
  public String originalValue = "";
  @StringRes public int labelResId;

  public ProfileEditTextFragment() {
    super("ProfileEditSimpleFragment");
  }

  /**
   * The int parameter is stored under ARG_ID and becomes the field identifier passed to
   * updateProfile.
   */
  public static Bundle createArguments(String value, @StringRes int order) {
    Bundle args = new Bundle();
    args.putString("ARG_VALUE", value);
    args.putInt("ARG_ID", order);
    return FragmentState.buildFragmentArgs(ProfileEditTextFragment.class, args);
  }

  @Override
  public void onClick(View v) {
    TextView editText = (TextView) v;
    editText.setText("");
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    fragmentUserLocalComponent().inject(this);
    super.onCreate(savedInstanceState);
    originalValue = getArguments().getString("ARG_VALUE");
    labelResId = getArguments().getInt("ARG_ID");
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.profile_v2_fragment_simple, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    editText = (EmojiAwareEditText) view.findViewById(R.id.value);
    editText.setText(originalValue);
    editText.setDrawableRightClickListener(this);
    // Resize mode shrinks the window above the keyboard so the field stays visible.
    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    TaggedUtility.requestFocusAndShowKeyboard(editText);

    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public boolean canSave() {
    int field = labelResId;
    String value = editText.getText().toString();
    String originalValue = this.originalValue;
    // Unchanged text sends nothing, while any edit is sent, even one that empties the field. For
    // example, with original "a", text "a" skips the call and text "" sends the update.
    if (value != null && !value.equals(originalValue)) {
      profileService.updateProfile(userId, field, value, new StubCallback<>());
    }
    return true;
  }
}
