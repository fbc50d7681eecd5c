package com.obbevio.sinch;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.obbevio.activity.auth.AuthForm;
import com.obbevio.di.arch.DaggerViewModelFactory;
import com.obbevio.fragment.TaggedFragment;

/**
 * The phone registration step where the user enters the code; its state is the
 * SinchViewModel its factory makes, shared with the screen: OK hands it
 * the code typed, which Sinch checks.
 */
public class PhoneRegistrationEnterCodeFragment extends TaggedFragment {

    public DaggerViewModelFactory<SinchViewModel> daggerViewModelFactory;

    public EditText mCodeView;

    public PhoneRegistrationEnterCodeFragment() {
        super("PhoneRegistrationEnterCodeFragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        fragmentLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        SinchViewModel viewModel = new ViewModelProvider(requireActivity(), daggerViewModelFactory).get(SinchViewModel.class);
        AuthForm form = new AuthForm(requireContext());
        mCodeView = form.field(InputType.TYPE_CLASS_NUMBER);
        return form.withOk(() -> viewModel.verify(mCodeView.getText().toString()));
    }
}
