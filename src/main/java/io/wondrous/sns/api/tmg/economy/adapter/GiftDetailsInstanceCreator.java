/*
 * Supplies Gson with GiftDetails objects built around the one TmgGiftUrl held here, so every
 * deserialized GiftDetails shares that URL builder before Gson fills in its fields.
 */
package io.wondrous.sns.api.tmg.economy.adapter;

import com.google.gson.InstanceCreator;

import io.wondrous.sns.api.tmg.economy.model.GiftDetails;
import io.wondrous.sns.api.tmg.economy.model.TmgGiftUrl;

import java.lang.reflect.Type;

public class GiftDetailsInstanceCreator implements InstanceCreator<GiftDetails> {

    public final TmgGiftUrl mGiftUrl;

    public GiftDetailsInstanceCreator(final TmgGiftUrl giftUrl) {
        mGiftUrl = giftUrl;
    }

    @Override
    public GiftDetails createInstance(Type type) {
        return new GiftDetails(mGiftUrl);
    }
}
