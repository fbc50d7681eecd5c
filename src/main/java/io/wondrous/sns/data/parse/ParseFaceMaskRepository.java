/*
 * Requests face mask stickers from ParseFaceMaskApi and passes the resulting Single through g with
 * the converter's face mask sticker converter, returning that to FaceMaskRepository callers.
 */
package io.wondrous.sns.data.parse;

import io.reactivex.Single;
import io.wondrous.sns.api.parse.ParseFaceMaskApi;
import io.wondrous.sns.api.parse.response.FaceMaskStickerResponse;
import io.wondrous.sns.data.FaceMaskRepository;
import io.wondrous.sns.data.parse.converters.ParseConverter;

public class ParseFaceMaskRepository implements FaceMaskRepository {

    public final ParseFaceMaskApi api;
    public final ParseConverter converter;

    public ParseFaceMaskRepository(ParseFaceMaskApi api, ParseConverter converter) {
        this.api = api;
        this.converter = converter;
    }

    @Override
    public Single<FaceMaskStickerResponse> getFaceMaskStickers() {
        return api.faceMaskStickers()
                  .g(converter.faceMaskStickerConverter());
    }
}
