package com.obbevio.prompt;

import android.content.Context;

/**
 * The prompts the experiments can turn on, each with the helper that shows it: the rating prompt
 * and the relax-privacy prompt.
 */
public class PromptExperimentsMap {

    public final Context mContext;
    public final PromptHelper mRatingHelper;
    public final PromptHelper mRelaxPrivacyHelper;

    public PromptExperimentsMap(Context context,
                                PromptHelper ratingHelper,
                                PromptHelper relaxPrivacyHelper) {
        mContext = context;
        mRatingHelper = ratingHelper;
        mRelaxPrivacyHelper = relaxPrivacyHelper;
    }
}
