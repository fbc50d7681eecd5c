/*
 * Screen for gifting cash from one pet to another, acting as the MVP view of
 * PetsGiftCashPresenter. Typed digits pass through GiftCashWatcher, whose callback converts them
 * from the current shorthand unit and hands the amount to the presenter; the presenter answers
 * through startingCash, convenienceFee, endingCash and setGiftNowEnabled. startingCash must run
 * before amounts are shown, since it picks the shorthand and the digit cap the field uses. Sending
 * goes from the button or the menu action to the presenter, and the outcome returns to the host
 * through ResultCallback.
 */
package com.obbevio.pets.cash.gift;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.squareup.phrase.Phrase;
import com.obbevio.R;
import com.obbevio.data.pets.PetsRepository;
import com.obbevio.fragment.TaggedMvpFragment;
import com.obbevio.pets.PetFormatter;
import com.obbevio.pets.currency.Shorthand;
import com.obbevio.util.BundleUtils;
import com.obbevio.util.FontType;
import com.obbevio.util.FragmentState;
import com.obbevio.util.FragmentUtils;
import com.obbevio.util.TaggedUtility;
import com.obbevio.util.ViewUtils;
import com.obbevio.util.menu.MenuItemOptional;
import com.obbevio.view.BlockingLoadingView;
import com.obbevio.view.TaggedDialogBuilder;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.inject.Inject;

public class PetsGiftCashFragment extends TaggedMvpFragment<PetsGiftCashMvp.View, PetsGiftCashMvp.Presenter> implements PetsGiftCashMvp.View {

    private static final String EXTRA_SRC_PET_ID = "extra_src_pet_id";
    private static final String EXTRA_DST_PET_ID = "extra_dst_pet_id";
    /**
     * Saved key for digitCount, so the input cap survives recreation.
     */
    private static final String STATE_DIGIT_COUNT = "state_digit_count";

    @Inject public PetsRepository petsRepository;

    public BlockingLoadingView loadingView;

    public TextView startView, endView, feeView, cashView;
    public TextView symbolView, signView;
    public Button sendNowButton;

    public MenuItemOptional menuItemOptional = new MenuItemOptional();

    public String srcPetId;
    public String dstPetId;

    /**
     * Cap on typed digits until startingCash derives the real one from the balance.
     */
    public int digitCount = 100;
    public Shorthand shorthand = Shorthand.NONE;

    public GiftCashWatcher cashWatcher;

    public PetFormatter petFormatter;
    public ResultCallback resultCallback;

    /**
     * Builds the arguments onCreate reads back; both IDs reach the presenter through
     * createPresenter.
     */
    public static Bundle fragmentArgs(String srcPetId, String dstPetId) {
        Bundle args = new Bundle();
        args.putString(EXTRA_SRC_PET_ID, srcPetId);
        args.putString(EXTRA_DST_PET_ID, dstPetId);
        return FragmentState.buildFragmentArgs(PetsGiftCashFragment.class, args);
    }

    @Override
    public void onAttach(Activity activity) {
        // Injection runs before anything else here, so petsRepository is filled when
        // createPresenter passes it on.
        fragmentUserLocalComponent().inject(this);
        super.onAttach(activity);
        // The host must implement ResultCallback; finishWithError and finishWithSuccess call it
        // without a null check.
        resultCallback = FragmentUtils.getCallback(this, ResultCallback.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        srcPetId = BundleUtils.getFragmentArgString(this, EXTRA_SRC_PET_ID);
        dstPetId = BundleUtils.getFragmentArgString(this, EXTRA_DST_PET_ID);

        petFormatter = new PetFormatter(getContext(), null, null);
        petFormatter.allowSmallAmounts = true;

        // The typed value is in the unit of the current shorthand. Shorthand.NONE.convertTo turns it
        // into the amount the presenter works with.
        cashWatcher = new GiftCashWatcher(value -> {
            BigInteger cash = Shorthand.NONE.convertTo(value, shorthand);
            getPresenter().setGiftCash(cash);
        });

        // Restores a cap saved earlier, or 100 when none was saved; startingCash replaces it once
        // the balance loads.
        digitCount = BundleUtils.getIntOrDefault(savedInstanceState, STATE_DIGIT_COUNT, 100);
        cashWatcher.maxDigits = digitCount;
    }

    @Override
    @NonNull
    public PetsGiftCashMvp.Presenter createPresenter() {
        return new PetsGiftCashPresenter(petsRepository, mRxScheduler, srcPetId, dstPetId);
    }

    @Override
    public void setGiftNowEnabled(boolean enabled) {
        // The button and the menu action are toggled together, the menu action by visibility
        // rather than enabled state.
        sendNowButton.setEnabled(enabled);
        menuItemOptional.setVisible(enabled);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_DIGIT_COUNT, digitCount);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.pets_gift_cash, menu);
        MenuItem item = menu.findItem(R.id.menu_pets_gift_cash);
        TextView textView = (TextView) item.getActionView();
        textView.setText(R.string.pets_gift_cash_button);
        // Tapping the action view's text sends directly, as the button does; onOptionsItemSelected
        // covers selection of the item itself.
        textView.setOnClickListener(i -> getPresenter().sendGiftCash());

        // Bind the menu item and apply the stored enabled and visible states
        menuItemOptional.menuItem = item;
        menuItemOptional.view = item.getActionView();
        // Null means no state was stored before the menu existed, so the inflated item's own state
        // is taken; a value already stored is applied instead.
        if (menuItemOptional.enabled == null) {
            menuItemOptional.enabled = item.isEnabled();
        }
        if (menuItemOptional.visible == null) {
            menuItemOptional.visible = item.isVisible();
        }
        boolean enabled = menuItemOptional.enabled;
        if (menuItemOptional.menuItem != null) {
            menuItemOptional.menuItem.setEnabled(enabled);
        }
        if (menuItemOptional.view != null) {
            menuItemOptional.view.setEnabled(enabled);
        }
        menuItemOptional.setVisible(menuItemOptional.visible);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_pets_gift_cash) {
            getPresenter().sendGiftCash();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showOverlayLoading() {
        ViewUtils.setVisible(loadingView, true);
    }

    @Override
    public void hideOverlayLoading() {
        ViewUtils.setVisible(loadingView, false);
    }

    @Override
    public void convenienceFee(BigDecimal value) {
        // A null fee clears the text; otherwise the shorthand is chosen from the fee's whole part,
        // separately from the one used for the input.
        CharSequence fee = value != null
                ? petFormatter.formatValue(value, petFormatter.resolveShorthand(value.toBigInteger()), false)
                : null;
        feeView.setText(fee);
    }

    @Override
    public void endingCash(BigDecimal remainingCash) {
        endView.setText(petFormatter.formatDecimalStyled(remainingCash, FontType.SEMIBOLD));
    }

    @Override
    public void giftingCash(BigInteger giftCash) {
        // Zero shows an empty field; in both branches setText triggers cashWatcher, which reports
        // the value back to the presenter through setGiftCash.
        if (giftCash.equals(BigInteger.ZERO)) {
            cashView.setText("");
        } else {
            // Converts the amount into the current shorthand unit, the reverse of the conversion
            // in the watcher callback.
            cashView.setText(String.valueOf(shorthand.convertTo(giftCash, Shorthand.NONE)));
        }
    }

    @Override
    public void showRankingLoseConfirmation(String userName, BigInteger giftCash) {
        TaggedUtility.hideKeyboard(cashView, true);

        String title = getString(R.string.pets_gift_cash_activity_title_user, userName);

        Phrase phrase = Phrase.from(getResources(), R.string.pets_gift_cash_loose_ranking_format);
        phrase.put("amount", petFormatter.formatSemibold(giftCash));
        CharSequence message = phrase.format();

        // Proceed continues the send; both the negative button and cancelling the dialog call
        // sendingCashCanceled, which hides the overlay shown by sendGiftCash.
        new TaggedDialogBuilder(getContext())
                .title(title)
                .content(message)
                .positiveText(R.string.proceed)
                .negativeText(R.string.cancel)
                .onPositive((dialog, which) -> getPresenter().sendingCashConfirmed())
                .onNegative((dialog, which) -> getPresenter().sendingCashCanceled())
                .cancelListener(di -> getPresenter().sendingCashCanceled())
                .show();
    }

    @Override
    public void startingCash(BigInteger cash) {
        // Picks the display unit from the balance and applies it to the formatter, symbol and
        // colours, so it must precede any giftingCash call.
        shorthand = Shorthand.forValue(cash);
        petFormatter.shorthand = shorthand;
        symbolView.setText(shorthand.mSymbol);

        int color = ResourcesCompat.getColor(getResources(), shorthand.mColor, null);
        cashView.setTextColor(color);
        signView.setTextColor(color);
        symbolView.setTextColor(color);

        // The cap is the digit count of the balance in that unit: a converted balance of 12500
        // allows 5 digits. The watcher applies it on the next edit.
        digitCount = shorthand.convertTo(cash, Shorthand.NONE).toString().length();
        cashWatcher.maxDigits = digitCount;

        startView.setText(petFormatter.formatSemibold(cash));
    }

    @Override
    public void updateScreenTitleWithName(String userDisplayName) {
        String title = getString(R.string.pets_gift_cash_activity_title_user, userDisplayName);
        getActivity().setTitle(title);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pets_gift_cash_main, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The overlay goes into the activity's content frame rather than this fragment's layout,
        // so it covers the whole content area; that frame is cast to FrameLayout.
        FrameLayout root = (FrameLayout) getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        loadingView = new BlockingLoadingView(getContext());
        root.addView(loadingView);

        startView = view.findViewById(R.id.pets_gift_cash_start);
        endView = view.findViewById(R.id.pets_gift_cash_end);
        feeView = view.findViewById(R.id.pets_gift_cash_fee);

        symbolView = view.findViewById(R.id.pets_gift_cash_symbol);
        signView = view.findViewById(R.id.pets_gift_cash_sign);
        cashView = view.findViewById(R.id.pets_gift_cash_cash);
        // cashWatcher already exists here because onCreate builds it before the view is created.
        cashView.addTextChangedListener(cashWatcher);

        sendNowButton = view.findViewById(R.id.pets_gift_cash_send_now);
        sendNowButton.setOnClickListener(v -> getPresenter().sendGiftCash());
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void showContent() {
        super.showContent();
        // Posting defers the keyboard request until the view's message queue runs it, after the
        // current call returns.
        cashView.post(() -> TaggedUtility.showKeyboardDelayed(cashView, true));
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // The send action is hidden while loading; setGiftNowEnabled shows it again once a
        // non-zero amount is set.
        menuItemOptional.setVisible(false);
    }

    @Override
    public void showErrorMessage(String message) {
        new TaggedDialogBuilder(getContext())
                .content(message)
                .positiveText(R.string.ok)
                .show();
    }

    @Override
    public void finishWithError() {
        resultCallback.finishCancel();
    }

    @Override
    public void finishWithSuccess(BigInteger cash) {
        // petFormatter.shorthand matches shorthand, since startingCash sets both.
        resultCallback.finishSuccess(cash, petFormatter.shorthand);
    }

    /**
     * Implemented by the host, which receives either the sent amount with its display unit or a
     * cancel.
     */
    public interface ResultCallback {
        void finishSuccess(BigInteger cash, Shorthand shorthand);
        void finishCancel();
    }

}
