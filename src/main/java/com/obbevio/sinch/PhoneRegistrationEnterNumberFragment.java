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
 * The phone registration step where the user enters the number; its state is the
 * SinchViewModel its factory makes, shared with the screen: OK hands it
 * the number typed, which Sinch sends a code to.
 */
public class PhoneRegistrationEnterNumberFragment extends TaggedFragment {

    public DaggerViewModelFactory<SinchViewModel> daggerViewModelFactory;

    public EditText mNumberView;

    public PhoneRegistrationEnterNumberFragment() {
        super("PhoneRegistrationEnterNumberFragment");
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
        mNumberView = form.field(InputType.TYPE_CLASS_PHONE);
        return form.withOk(() -> viewModel.sendCode(mNumberView.getText().toString()));
    }
}
