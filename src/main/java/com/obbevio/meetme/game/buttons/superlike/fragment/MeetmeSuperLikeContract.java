/*
 * Declares the View, Presenter and Model of the super-like button. MeetmeGameModule binds Model to
 * a MeetmeSuperLikeModel built with fixed variants. The view receives its presenter through
 * setPresenter, and a gold purchase is started by the presenter and handed back as an Rx
 * Subscription.
 */
package com.obbevio.meetme.game.buttons.superlike.fragment;

import androidx.annotation.NonNull;

import com.obbevio.api.v1.model.MeetmePlayer;
import com.obbevio.api.v1.response.BuyResponse;
import com.obbevio.experiments.variant.BundlePackGoldVariant;
import com.obbevio.experiments.variant.SuperLikePromoVariant;

import rx.Observable;
import rx.Subscription;

/**
 * The super like button of the meet-me game: the view shows the count, tips and dialogs, the
 * presenter decides what a tap does and the model keeps the counts, the timers and the player.
 */
public interface MeetmeSuperLikeContract {

    interface View {
        /**
         * The presenter is typed as Object, so a view that needs Presenter's methods must cast it.
         */
        void setPresenter(Object presenter);

        void viewAttached(android.view.View view);

        void viewDetached();

        void setSuperLikesCount(int superLikesCount);

        void showBuySuperLikeDialog(String playerImage);

        void showBundlePackDialog();

        void showPurchaseError(Throwable throwable);

        void showOnBoardingSuperLike();

        void showUploadPrimaryPhotoDialog();

        void showSuperLikeTooltip(int tipResId);

        void hideSuperLikePromoTooltip();
    }

    interface Presenter {
        void checkIfWeCanGetFreeSuperLike();

        void logEvent(SuperLikeEvent event, String targetUserId);

        void onSuperLikeButtonClicked();

        void onSuperLikePromoClicked();

        void showSuperlikePromo();

        /**
         * The returned Subscription lets the caller unsubscribe and abandon a purchase that is
         * still running.
         */
        Subscription purchaseSuperLikeWithGold();

        void updateSuperLikeBadgeCount();
    }

    interface Model {
        boolean isVip();

        /**
         * With the game module's binding this is always SuperLikePromoVariant.OFF.
         */
        SuperLikePromoVariant getSuperLikePromoVariant();

        /**
         * With the game module's binding this is always BundlePackGoldVariant.OFF.
         */
        BundlePackGoldVariant getGoldBundlePackVariant();

        Observable<BuyResponse> getSuperLikeBuyObservable();

        boolean isSuperLikeAllowed();

        String playerPhotoUrl();

        String playerId();

        String displayName();

        void setPlayer(@NonNull MeetmePlayer player);

        boolean timePassedToGetFreeSuperLike();

        void markAsNotEligibleForFree();

        boolean notOnboarded();

        void setEligibilityTimeNow();

        void markOnboarded();

        int getSuperLikes();

        /**
         * The game module fixes the amount variant to amount1Price1000, so a purchase gives one
         * super like for 1000.
         */
        int superLikePurchasePrice();

        int superLikesPurchaseAmount();

        long remainingTimeForFreeSuperLike();

        void addPurchasedSuperlikes();

        void validatesCount();

        void addSuperLike();

        void decSuperLike();

        int getStoredSuperLikes();

        void setStoredSuperLike(int size);
    }
}
