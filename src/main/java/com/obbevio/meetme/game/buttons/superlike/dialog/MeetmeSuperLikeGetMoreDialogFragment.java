/*
 * Dialog shown when the user wants more superlikes. It shows the superliked player's photo from
 * the photo_url argument, an offer line built from the model's purchase amount and price, and a
 * clock counting down to a free superlike. When the countdown ends, the model gains a superlike
 * and the dialog closes. A purchase click buys if the loaded gold covers the price, and otherwise
 * routes to the store.
 */
package com.obbevio.meetme.game.buttons.superlike.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbevio.R;
import com.obbevio.api.v1.model.User;
import com.obbevio.fragment.dialog.TaggedAuthDialogFragment;
import com.obbevio.image.ImageSizeType;
import com.obbevio.loaders.LoaderUser;
import com.obbevio.meetme.game.buttons.superlike.fragment.MeetmeSuperLikeContract;
import com.obbevio.util.BundleUtils;
import com.obbevio.util.DateUtils;
import com.obbevio.util.FragmentUtils;
import com.obbevio.view.CustomFontButton;
import com.obbevio.view.CustomFontTextView;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class MeetmeSuperLikeGetMoreDialogFragment
        extends TaggedAuthDialogFragment
        implements LoaderUser.UserCallback {

    public static final String TAG = MeetmeSuperLikeGetMoreDialogFragment.class.getSimpleName();

    @Inject
    public MeetmeSuperLikeContract.Model model;

    public CustomFontTextView expiryClock;
    public SuperLikeBuyListener buyListener;
    public String photoUrl;
    /**
     * Stays 0 until onUserLoaded runs, so an early click falls to the store branch for any
     * positive price.
     */
    public long goldBalance;

    /**
     * Kept as a field so onDismiss can cancel it. Otherwise the ticks and onFinish would go on
     * after the dialog closes.
     */
    public CountDownTimer countDownTimer;

    @Override
    public void onAttach(Context context) {
        fragmentUserLocalComponent().meetmeGameComponent().inject(this);
        super.onAttach(context);
        buyListener = FragmentUtils.getListener(this, SuperLikeBuyListener.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photoUrl = BundleUtils.getString(getArguments(), "photo_url");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loader id 0; the user arrives through onUserLoaded, which sets goldBalance.
        LoaderUser.load(contractFacade.usersContract, this, 0, getPrimaryUserId());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_meetme_superlike_popup, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView superLikedPlayerImage =
                (ImageView) view.findViewById(R.id.super_like_profile_image);

        // TextUtils.isEmpty covers both null and empty, so with no URL the image view keeps its
        // layout content.
        if (!TextUtils.isEmpty(photoUrl)) {
            getImageLoader().load(ImageSizeType.NORMAL, photoUrl).into(superLikedPlayerImage);
        }

        CustomFontTextView getMoreSuperLikesNow = (CustomFontTextView) view.findViewById(
                R.id.super_like_get_super_likes_now);
        // The amount is passed twice: once to choose the plural form and once as the first format
        // argument, with the price as the second. For example, amount 3 and price 1000 pick the
        // English "other" form, filled with 3 and 1000.
        getMoreSuperLikesNow.setText(
                getResources().getQuantityString(R.plurals.super_like_get_superlikes_now,
                        model.superLikesPurchaseAmount(), model.superLikesPurchaseAmount(),
                        model.superLikePurchasePrice())
        );

        expiryClock = (CustomFontTextView) view.findViewById(R.id.super_like_expiry_clock);

        // Passed as CountDownTimer's millisInFuture, so the value is used as a duration counted
        // from now.
        long endTimeMillis = model.remainingTimeForFreeSuperLike();
        countDownTimer = new CountDownTimer(endTimeMillis,
                TimeUnit.SECONDS.toMillis(1)) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Called about once per second with the remaining milliseconds, which
                // DateUtils.formatClock turns into the clock text.
                expiryClock.setText(DateUtils.formatClock(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // Reached only if the timer was not cancelled first. It grants the free superlike
                // before closing the dialog.
                model.addSuperLike();
                getDialog().dismiss();
            }
        }.start();

        CustomFontButton purchaseButton =
                (CustomFontButton) view.findViewById(R.id.super_like_purchase_button);
        // Example: with a price of 1000, a balance of 1000 buys and a balance of 999 routes to the
        // store. The dialog closes in both cases.
        purchaseButton.setOnClickListener(view1 -> {
            if (goldBalance >= model.superLikePurchasePrice()) {
                buyListener.buySuperLike();
            } else {
                buyListener.routeToStore("meetme.likes_you.buy_gold");
            }
            dismiss();
        });
    }

    @Override
    public void onUserLoaded(User user) {
        goldBalance = user.goldBalance();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Cancelling before super.onDismiss stops further ticks and keeps onFinish from adding a
        // superlike after the dialog is gone. Setting the field to null skips the cancel on any
        // later dismiss.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDismiss(dialog);
    }

    public interface SuperLikeBuyListener {
        void buySuperLike();

        void routeToStore(String source);
    }
}
