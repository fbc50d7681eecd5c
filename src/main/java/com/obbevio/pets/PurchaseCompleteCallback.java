/*
 * Finishes a pet purchase once the purchase call reports success. It tells the pets service to
 * complete the purchase and shows the COMPLETE action for the pet. After COMPLETE_VIEW_DELAY, it
 * switches that pet's card to the PROFILE state. A false result does nothing.
 */
package com.obbevio.pets;

import com.obbevio.pets.profile.PetsFragment;

public class PurchaseCompleteCallback extends PetsCallback<Boolean> {
    private static final int COMPLETE_VIEW_DELAY = 2000;

    private final PetsFragment      mPetsFragment;
    private final String            mBuyerUserId;
    private final String            mPrimaryUserId;
    private       IPetsService      mPetsService;
    private       String            mUserId;
    private       PetsConstants.PetType mType;

    public PurchaseCompleteCallback(
        PetsFragment fragment,
        IPetsService service,
        String buyerUserId,
        String userId,
        PetsConstants.PetType type,
        String primaryUserId)
    {
        super(fragment);

        mPetsFragment = fragment;
        mPetsService = service;
        mUserId = userId;
        mBuyerUserId = buyerUserId;
        mType = type;
        mPrimaryUserId = primaryUserId;
    }

    /**
     * The delayed lambda in onSuccess reads the fragment, user id and type through these static
     * readers.
     */
    public static PetsFragment getPetsFragment(PurchaseCompleteCallback callback) {
        return callback.mPetsFragment;
    }

    public static PetsConstants.PetType getType(PurchaseCompleteCallback callback) {
        return callback.mType;
    }

    public static String getUserId(PurchaseCompleteCallback callback) {
        return callback.mUserId;
    }

    @Override
    public void onSuccess(Boolean successful) {
        // A null Boolean throws here on unboxing.
        if (successful) {
            mPetsService.completePurchase(mPrimaryUserId, mBuyerUserId, mUserId, mType);
            mPetsFragment.showPetAction(
                mUserId,
                PetAction.COMPLETE,
                mType);

            mPetsFragment.handler().postDelayed(() -> getPetsFragment(this).onPetStateChanged(getUserId(this), PetCardFlipper.PetState.PROFILE, getType(this)),COMPLETE_VIEW_DELAY);
        }
    }
}
