/*
 * Shows the screen for a broadcast this client cannot play: the broadcaster's picture, name and a
 * message matching the screen type, plus a close button, an app-store update button and one action
 * button. onCreate reads the broadcast id and screen type from the arguments, wires LiveData
 * observers to the view model and starts loading the broadcast on an IO thread. The load maps the
 * broadcast to its user details, fetches full details if needed, then sets the view model's
 * userDetails on the main thread, which calls showUserDetails. The action button's label follows
 * the view model's buttonState. A say-hi event from the view model triggers appSpecifics.sayHi,
 * and a successful result marks the button as sent.
 */
package io.wondrous.sns.broadcast.unsupported;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.meetme.util.Objects;
import com.meetme.util.Strings;
import com.meetme.util.android.Displays;
import com.meetme.util.android.Toaster;
import com.obbevio.sns.SnsAppSpecificsTagged;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.LiveDataEvent;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.SnsUserDetailsKt;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.di.SnsInjector;
import io.wondrous.sns.fragment.SnsDaggerFragment;
import io.wondrous.sns.util.navigation.NavigationController;

import javax.inject.Inject;

public class BroadcastUnsupportedFragment extends SnsDaggerFragment<BroadcastUnsupportedFragment> {

    public static final String TAG = BroadcastUnsupportedFragment.class.getSimpleName();

    /**
     * Argument key for the broadcast id string; onCreate requires it to be present.
     */
    private static final String ARGS_BROADCAST = "BroadcastUnsupportedFragment.ARGS_BROADCAST";
    /**
     * Argument key for the int screen type; when the key is missing, onCreate falls back to 1
     * (update required).
     */
    private static final String ARGS_UNSUPPORTED_SCREEN_TYPE = "BroadcastUnsupportedFragment.ARGS_UNSUPPORTED_SCREEN_TYPE";

    @Inject
    public SnsImageLoader imageLoader;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public SnsAppSpecifics appSpecifics;

    @Inject
    public NavigationController.Factory navigationControllerFactory;

    /**
     * Created in onCreate; the fragment's load pipeline, observers and click handler all share it.
     */
    public BroadcastUnsupportedViewModel viewModel;

    /**
     * Set in onViewCreated and cleared in onDestroyView, so the fragment holds no reference to a
     * destroyed view.
     */
    public Button actionButton;
    public NavigationController navigationController;
    // 1: update required, 2: not released yet, 3: incompatible
    public int screenType;

    @Override
    @NonNull
    public SnsInjector<BroadcastUnsupportedFragment> createInjector() {
        // The injector is a reference to injectFragment, which receives the fragment to fill.
        return this::injectFragment;
    }

    public void injectFragment(BroadcastUnsupportedFragment fragment) {
        // Fills the @Inject fields. onCreate uses viewModelFactory and
        // navigationControllerFactory, so this must run before it.
        snsComponent().inject(fragment);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        navigationController = navigationControllerFactory.create(this);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(BroadcastUnsupportedViewModel.class);

        // The observers are registered before the load starts, so the loaded details and any error
        // reach the UI.
        viewModel.userDetails.observe(this, this::showUserDetails);
        viewModel.error.observe(this, throwable -> Toaster.show(getContext(), R.string.errors_generic_default_try_again));
        viewModel.buttonState.observe(this, this::updateActionButton);
        viewModel.userDetailsEvent.observe(this, this::handleUserDetailsEvent);

        final Bundle args = requireArguments();
        // getInt returns a primitive, using 1 when the key is absent.
        Integer screenTypeArg = args.getInt(ARGS_UNSUPPORTED_SCREEN_TYPE, 1);
        Objects.requireNonNull(screenTypeArg);
        screenType = screenTypeArg;
        String broadcastId = args.getString(ARGS_BROADCAST);
        // The broadcast id is required; the view model keeps it for the follow call in
        // onActionClicked.
        Objects.requireNonNull(broadcastId);
        viewModel.broadcastId = broadcastId;
        // doOnSuccess runs upstream of observeOn, so the follow check starts on the IO thread
        // before the details reach the main thread. The subscription goes into the view model's
        // disposables, so it is cancelled in the view model's onCleared and not when this fragment
        // is destroyed.
        viewModel.disposables.add(viewModel.videoRepository.getBroadcastFromDiskOrApi(broadcastId)
                .map(SnsVideo::getUserDetails)
                .flatMap(SnsUserDetailsKt::fetchIfNeeded)
                .doOnSuccess(viewModel::onUserDetailsLoaded)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(viewModel.userDetails::setValue, viewModel.error::setValue));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sns_broadcast_unsupported_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        actionButton = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View closeButton = view.findViewById(R.id.sns_unsupported_close_btn);
        // Closing finishes the whole hosting activity, not just this fragment.
        closeButton.setOnClickListener(view1 -> getActivity().finish());

        // From Lollipop on, the close button's top margin grows by the status bar height so it
        // sits below the status bar. The layout is inflated fresh each time, so the addition does
        // not pile up when the view is recreated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup.LayoutParams layoutParams = closeButton.getLayoutParams();

            // Only margin-capable layout params can take the offset; any other kind is left
            // unchanged.
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                marginLayoutParams.topMargin += Displays.getStatusBarHeight(getResources());
                //noinspection ConstantConditions
                closeButton.setLayoutParams(layoutParams);
            }
        }

        // The local variable is reused for the update button.
        closeButton = view.findViewById(R.id.sns_unsupported_update);

        // Only screen type 1 (update required) offers the app-store link; types 2 and 3 hide the
        // button.
        if (screenType == 1) {
            closeButton.setOnClickListener(v2 -> navigationController.navigateToAppStore());
        } else {
            closeButton.setVisibility(View.GONE);
        }

        actionButton = view.findViewById(R.id.sns_unsupported_action);
        // The view model decides what a click does, based on the current button state.
        actionButton.setOnClickListener(view2 -> viewModel.onActionClicked());
    }

    /**
     * Maps the view model's buttonState: 1 shows Follow, 2 shows Say Hi, 3 disables the button and
     * shows Sent, and any other value hides it. State 3 does not change visibility, so the button
     * stays visible after a 1 or 2. It needs actionButton, which is set in onViewCreated.
     */
    public final void updateActionButton(int state) {
        switch (state) {
            case 1:
                actionButton.setText(R.string.sns_broadcast_follow);
                actionButton.setVisibility(View.VISIBLE);
                break;
            case 2:
                actionButton.setText(R.string.say_hi_button);
                actionButton.setVisibility(View.VISIBLE);
                break;
            case 3:
                actionButton.setEnabled(false);
                actionButton.setText(R.string.sns_chat_sent);
                break;
            default:
                actionButton.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Needs the fragment's view to exist, since every widget is looked up through getView(). Each
     * image is loaded only when its URL is non-empty: the large picture fills the background, and
     * the square one becomes the round, bordered profile image.
     */
    public final void showUserDetails(@NonNull SnsUserDetails details) {

        View view = getView();

        String thumbUrl = details.getProfilePicLarge();
        String imageUrl = details.getProfilePicSquare();
        // The cast expects the injected appSpecifics to be an SnsAppSpecificsTagged; the app name
        // comes from its app definition.
        String networkName = ((SnsAppSpecificsTagged) appSpecifics).appDefinition.getAppName();
        String creatorName = details.getFirstName();

        if (!Strings.isEmpty(thumbUrl)) {
            imageLoader.loadImage(thumbUrl, (ImageView) view.findViewById(R.id.sns_unsupported_bg));

        }

        if (!Strings.isEmpty(imageUrl)) {
            imageLoader.loadImage(imageUrl, (ImageView) view.findViewById(R.id.sns_unsupported_profile_img), SnsImageLoader.Options.ROUND_CROP_BORDERED);
        }

        TextView textView = view.findViewById(R.id.sns_unsupported_msg);
        int msgResId;
        // The screen type picks the message text. For example, type 2 gives the not-released text
        // and type 3 the incompatible text, while 1 or any other value gives the default text.
        // Each is formatted with the creator's first name and the app name.
        switch (screenType) {
            case 2:
                msgResId = R.string.sns_unsuppoted_not_released_message;
                break;
            case 3:
                msgResId = R.string.sns_unsuppoted_incompatible_message;
                break;
            default:
                msgResId = R.string.sns_unsuppoted_message;
        }

        String message = getString(msgResId, creatorName, networkName);
        textView.setText(message);

        textView = view.findViewById(R.id.sns_unsupported_name);
        textView.setText(creatorName);

        // The loading indicator is swapped for the info block only after all fields are filled.
        view.findViewById(R.id.sns_unsupported_progress_bar).setVisibility(View.GONE);
        view.findViewById(R.id.sns_unsupported_info_container).setVisibility(View.VISIBLE);
    }

    /**
     * Only non-null content from getContentIfNotHandled triggers a say-hi request; otherwise the
     * event is ignored.
     */
    public final void handleUserDetailsEvent(LiveDataEvent<SnsUserDetails> detailsEvent) {
        SnsUserDetails snsUserDetails = detailsEvent.getContentIfNotHandled();
        if (snsUserDetails != null) {
            // sayHi runs on an IO thread and its result arrives on the main thread. The
            // subscription is tracked through the fragment's addDisposable.
            addDisposable(appSpecifics.sayHi(getContext(), snsUserDetails)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onFollowCompleted, this::onFollowError));
        }
    }

    /**
     * Only a TRUE result posts followSucceeded, which turns the view model's button state into 3
     * (sent); false or null changes nothing.
     */
    public void onFollowCompleted(Boolean followed) throws Exception {
        if (Boolean.TRUE.equals(followed)) {
            viewModel.followSucceeded.postValue(true);
        }
    }

    /**
     * A failed say-hi request only shows the generic error toast; the button state is left as it
     * was.
     */
    public void onFollowError(Throwable throwable) throws Exception {
        Toaster.show(getContext(), R.string.errors_generic_default_try_again);
    }

}
