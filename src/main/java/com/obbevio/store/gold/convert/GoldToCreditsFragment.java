/*
 * Screen for exchanging gold for credits, with all state held in an injected view model. The view
 * model loads once per fragment, and the view binds its LiveData to the view lifecycle. Each edit
 * of the gold field pushes the parsed amount to the model. The model's amount comes back through
 * bindAmountInput, which skips rewriting an input that already holds that number, so the two-way
 * binding does not loop. A finished conversion clears the field, and that edit sends 0 back to the
 * model.
 */
package com.obbevio.store.gold.convert;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbevio.R;
import com.obbevio.fragment.TaggedAuthFragment;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Exchanges the user's gold for credits: shows both balances, takes an amount of gold and shows
 * the credits it buys.
 */
public class GoldToCreditsFragment extends TaggedAuthFragment {

    /**
     * Injected from the fragment's user-local component in onCreate.
     */
    @Inject
    @Named("vm")
    public GoldToCreditsViewModel viewModel;

    /**
     * Kept as a field because the converted observer and the text watcher both touch it.
     */
    public EditText goldAmountInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the view model is set for the base setup.
        fragmentUserLocalComponent().goldToCredits().inject(this);
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, once per fragment rather than per view, so recreating the
        // view does not reload.
        viewModel.load();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The layout is not attached here, because the fragment manager adds the returned view
        // itself.
        return inflater.inflate(R.layout.gold_to_credits_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView goldBalance = view.findViewById(R.id.goldToCreditsGoldBalance);
        View goldProgress = view.findViewById(R.id.goldToCreditsGoldBalanceProgress);
        TextView creditsBalance = view.findViewById(R.id.goldToCreditsCreditsBalance);
        View creditsProgress = view.findViewById(R.id.goldToCreditsCreditsBalanceProgress);
        TextView creditsAmount = view.findViewById(R.id.goldToCreditsCreditsAmount);
        View convert = view.findViewById(R.id.goldToCreditsConvert);
        goldAmountInput = view.findViewById(R.id.goldToCreditsGoldAmount);

        goldAmountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including the clearing after a conversion, sends a parsed amount.
                // Text that does not parse sends 0.
                viewModel.setGoldAmount(parseAmount(s));
            }
        });
        // The button only starts the conversion; its outcome arrives through the converted and
        // error observers.
        convert.setOnClickListener(v -> viewModel.convert());

        // Each observer is tied to the view's lifecycle, so it stops when the view is destroyed
        // and is registered again in the next onViewCreated.
        viewModel.getGoldBalance().observe(getViewLifecycleOwner(), value -> bindAmountText(goldBalance, goldProgress, value));
        viewModel.getCreditsBalance().observe(getViewLifecycleOwner(), value -> bindAmountText(creditsBalance, creditsProgress, value));
        viewModel.getCreditsAmount().observe(getViewLifecycleOwner(), value -> creditsAmount.setText(String.valueOf(value)));
        // Example: the user types "12", 12 goes to the model, and the model emits 12. That matches
        // the input, so nothing is rewritten. If the model emits 500 instead, the text becomes
        // "500" with the cursor at the end.
        viewModel.getGoldAmount().observe(getViewLifecycleOwner(), value -> bindAmountInput(goldAmountInput, this, value));
        // The button is disabled while the model is loading, which keeps a second conversion from
        // starting during the first.
        viewModel.isLoading().observe(getViewLifecycleOwner(), loading -> convert.setEnabled(!loading));
        // Clearing triggers the text watcher, so the model's amount becomes 0.
        viewModel.getConverted().observe(getViewLifecycleOwner(), credits -> goldAmountInput.setText(null));
        viewModel.getErrors().observe(getViewLifecycleOwner(), e -> showToast(R.string.error_generic));
    }

    /**
     * The balance's number, with its progress view gone once the balance is known.
     */
    public static void bindAmountText(TextView text, View progress, Long value) {
        text.setText(String.valueOf(value));
        // The progress view stays hidden after the first value.
        progress.setVisibility(View.GONE);
    }

    /**
     * Puts the amount in the input unless the input already holds it, so typing is not undone.
     */
    public static void bindAmountInput(EditText input, GoldToCreditsFragment fragment, Long value) {
        if (fragment.parseAmount(input.getText()) != value) {
            input.setText(String.valueOf(value));
            // Moving the cursor to the end keeps it after the new text.
            input.setSelection(input.length());
        }
    }

    /**
     * The gold typed in; none when the input is empty or not a number.
     */
    public long parseAmount(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            // Long.parseLong accepts a sign, so "-5" gives -5. "12a" and numbers beyond the long
            // range throw and fall to 0.
            return Long.parseLong(text.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
