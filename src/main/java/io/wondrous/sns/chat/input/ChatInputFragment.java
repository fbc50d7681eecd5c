package io.wondrous.sns.chat.input;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.text.InputFilter;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.meetme.util.android.helper.InputHelper;
import com.selvetor.sns.features.SnsFeatures;

import com.meetme.util.android.Toaster;

import io.wondrous.sns.BroadcastCallbackProviderKt;
import io.wondrous.sns.GiftSelectedListener;
import io.wondrous.sns.LiveBroadcastTooltipsHelper;
import io.wondrous.sns.LiveBroadcastView;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.battles.BattlesViewModel;
import io.wondrous.sns.broadcast.BroadcastViewModel;
import io.wondrous.sns.broadcast.ads.VideoAdsViewModel;
import io.wondrous.sns.chat.ChatInputViewModel;
import io.wondrous.sns.chat.input.dialogs.GiftMaintanenceDialog;
import io.wondrous.sns.chat.input.mvp.ChatInputMvp;
import io.wondrous.sns.chat.input.view.SnsInputView;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.SnsChatMessage;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.VideoGiftProduct;
import io.wondrous.sns.di.SnsChatComponentFactory;
import io.wondrous.sns.economy.AbsGiftMenuDialogFragment;
import io.wondrous.sns.economy.GiftMenuDialogFragment;
import io.wondrous.sns.economy.RechargeMenuSource;
import io.wondrous.sns.fragment.SnsFragment;
import io.wondrous.sns.tracker.SnsTracker;

/**
 * The chat input bar of the live screen: the viewer types and sends chat text here, and opens the
 * viewer overflow menu. During a battle or a poll the overflow button shows only while the menu
 * has something to offer.
 */
public class ChatInputFragment extends SnsFragment implements ChatInputMvp.View, GiftSelectedListener {

    public SnsAppSpecifics snsAppSpecifics;
    public SnsTracker snsTracker;
    public ViewModelProvider.Factory viewModelFactory;
    public SnsFeatures snsFeatures;
    public ChatInputViewModel chatInputViewModel;
    public BroadcastViewModel broadcastViewModel;
    public VideoAdsViewModel videoAdsViewModel;
    public BattlesViewModel battlesViewModel;
    public LiveBroadcastTooltipsHelper liveBroadcastTooltipsHelper;
    public ChatInputMvp.Presenter presenter;

    /**
     * The tooltip preferences are kept by the input's view model; set once it is injected.
     */
    public ChatInputViewModel preferences;

    public SnsInputView inputView;
    public EditText inputText;
    public View overflowButton;

    /** The bar's gifts button: it keeps the special offer the gift menu shows when it opens. */
    public final GiftsView giftsView = new GiftsView();

    public boolean overflowMenuShown;
    public boolean inBattle;
    public boolean battleButtonsVisible;
    public boolean inPoll;
    public boolean pollButtonsVisible;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        new SnsChatComponentFactory(snsComponent(), null).create(this).inject(this);
        preferences = chatInputViewModel;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sns_fragment_chat_input, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inputView = view.findViewById(R.id.sns_chat_input_bar);
        inputText = view.findViewById(R.id.sns_chat_input_text);
        overflowButton = view.findViewById(R.id.sns_chat_input_overflow);
        view.findViewById(R.id.sns_chat_input_send).setOnClickListener(v -> sendMessage());
        overflowButton.setOnClickListener(v -> setOverflowMenuShown(!overflowMenuShown, false));
        inputView.giftsButton.setOnClickListener(v -> presenter.openGiftsMenu());
        updateInputState();
        chatInputViewModel.sendErrors.observe(getViewLifecycleOwner(), error -> showDuplicatedMessageError());
        presenter.onViewAttached(this);
    }

    @Override
    public void onDestroyView() {
        presenter.onViewDetached();
        inputView = null;
        inputText = null;
        overflowButton = null;
        super.onDestroyView();
    }

    /**
     * Sends the typed text to the current broadcast's chat and empties the field; a failed send
     * shows an error. Nothing is sent without a broadcast.
     */
    public void sendMessage() {
        SnsVideo video = broadcastViewModel.getBroadcast().getValue();
        if (video == null || inputText == null) {
            return;
        }
        chatInputViewModel.sendText(video, inputText.getText().toString());
        inputText.setText("");
    }

    /**
     * Opens the gift menu for the broadcaster, among this bar's child fragments where the
     * broadcast screen looks it up; one at a time. A special offer waiting in the gifts view is
     * shown in it once.
     */
    public void openGiftMenu() {
        if (getChildFragmentManager().findFragmentByTag(GiftMenuDialogFragment.TAG) != null) {
            return;
        }
        GiftMenuDialogFragment menu = new GiftMenuDialogFragment();
        menu.setArguments(AbsGiftMenuDialogFragment.createArguments(true));
        menu.setGiftSelectedListener(this);
        menu.showNow(getChildFragmentManager(), GiftMenuDialogFragment.TAG);
        String offer = giftsView.specialOfferMessage;
        if (offer != null) {
            giftsView.specialOfferMessage = null;
            menu.showSpecialOfferMessage(offer);
        }
    }

    public void setOverflowMenuShown(boolean show, boolean overrideLayoutAnimation) {
        LiveBroadcastView callbacks = BroadcastCallbackProviderKt.findBroadcastCallbacks(this);
        overflowMenuShown = show;
        if (callbacks != null) {
            callbacks.overflowMenuBtnClicked(show, overrideLayoutAnimation, inputView == null ? 0 : inputView.getWidth());
        }
    }

    public void hideOverflowMenu() {
        if (overflowMenuShown) {
            setOverflowMenuShown(false, true);
        }
    }

    /** Takes the focus and the keyboard from the text field; the typed text stays. */
    public void closeInput() {
        if (inputText != null) {
            inputText.clearFocus();
            InputHelper.hideKeyboard(inputText);
        }
    }

    public void collapseInput() {
        closeInput();
        hideOverflowMenu();
    }

    /** Closes the input and drops the typed text. */
    public void dismissInput() {
        closeInput();
        if (inputText != null) {
            inputText.setText("");
        }
    }

    /** Dismisses the dialogs the input bar opened (the gift menu and the like). */
    public void dismissDialogs() {
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            }
        }
    }

    /** Dismisses the bar's dialogs and its overflow menu and tooltips. */
    public void dismissPanels() {
        dismissDialogs();
        hideOverflowMenu();
        if (inputView != null) {
            inputView.tooltipHelper.hideAllTooltips();
        }
    }

    public void onBattleStarted(boolean showButtons) {
        inBattle = true;
        battleButtonsVisible = showButtons;
        updateInputState();
    }

    public void onBattleEnded() {
        clearBattleState();
        updateInputState();
    }

    public void clearBattleState() {
        inBattle = false;
        battleButtonsVisible = false;
    }

    public void onPollStarted(boolean showButtons) {
        inPoll = true;
        pollButtonsVisible = showButtons;
        updateInputState();
    }

    public void onPollEnded() {
        inPoll = false;
        pollButtonsVisible = false;
        updateInputState();
    }

    public void refreshInputOptions() {
        updateInputState();
    }

    /** Shows the overflow button unless a battle or poll runs whose menu has nothing to offer. */
    public void updateInputState() {
        if (overflowButton == null) {
            return;
        }
        boolean visible = (!inBattle || battleButtonsVisible) && (!inPoll || pollButtonsVisible);
        overflowButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Back to the state of a fresh broadcast: no battle, no poll, nothing typed, menu closed. */
    public void resetState() {
        clearBattleState();
        inPoll = false;
        pollButtonsVisible = false;
        dismissInput();
        hideOverflowMenu();
        updateInputState();
    }

    /** The gift picked in the gift menu goes to the broadcaster of the current broadcast. */
    @Override
    public void onGiftSelected(VideoGiftProduct product) {
        SnsVideo video = broadcastViewModel.getBroadcast().getValue();
        if (video != null) {
            presenter.sendGift(video, product);
        }
    }

    @Override
    public void clearInput() {
        if (inputText != null) {
            inputText.setText("");
        }
    }

    @Override
    public void setMaxChatLength(int length) {
        if (inputText != null) {
            inputText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        }
    }

    @Override
    public void showMessageSendingProgress() {
        if (inputText != null) {
            inputText.setEnabled(false);
        }
    }

    @Override
    public void hideMessageSendingProgress() {
        if (inputText != null) {
            inputText.setEnabled(true);
        }
    }

    @Override
    public void showCensoredChatMessage(@NonNull SnsChatMessage message) {
        Toaster.showText(requireContext(), message.getText());
    }

    @Override
    public void showDuplicatedMessageError() {
        Toaster.toast(requireContext(), R.string.error_generic);
    }

    @Override
    public void updateCurrencyAmount(String amount) {
    }

    @Override
    public void toggleGiftIconAnimation(boolean shouldEnable) {
        if (inputView != null) {
            inputView.pulseView.setVisibility(shouldEnable ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void initShoutoutsHint(int priceInCredits) {
    }

    @Override
    public void disableShoutout() {
    }

    @Override
    public void hideShoutout() {
    }

    @Override
    public void showGiftsUnknownError() {
        Toaster.toast(requireContext(), R.string.error_unknown);
    }

    @Override
    public void showGiftOnMaintenance() {
        GiftMaintanenceDialog.showMaintenanceDialog(getChildFragmentManager());
    }

    /** The broadcast screen opens the recharge screen of the source. */
    @Override
    public void showRechargeScreen(RechargeMenuSource source) {
        LiveBroadcastView callbacks = BroadcastCallbackProviderKt.findBroadcastCallbacks(this);
        if (callbacks != null) {
            callbacks.showRechargeScreen(source);
        }
    }

    @Override
    public void showNotEnoughCreditsToSendGift() {
        showRechargeScreen(RechargeMenuSource.LIVE);
    }

    @Override
    public void notifyGiftSent() {
    }

    @Override
    public void tryToShowGiftsMenu() {
        openGiftMenu();
    }

    @Override
    public void tryToCloseGiftsMenu() {
        Fragment menu = getChildFragmentManager().findFragmentByTag(GiftMenuDialogFragment.TAG);
        if (menu instanceof DialogFragment) {
            ((DialogFragment) menu).dismissAllowingStateLoss();
        }
    }

    /**
     * The gifts button's state: the last special offer message (html), waiting for the gift menu.
     */
    public static class GiftsView {

        @Nullable
        public String specialOfferMessage;

        public void setSpecialOfferMessage(@Nullable String specialOfferMessage) {
            this.specialOfferMessage = specialOfferMessage;
        }
    }
}
