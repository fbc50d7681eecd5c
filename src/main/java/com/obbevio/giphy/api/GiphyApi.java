package com.obbevio.giphy.api;

import com.obbevio.giphy.api.model.GiphyImageResponse;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The Giphy web API, made by GiphyModule.provideGiphyApi from the Giphy Retrofit.
 */
public interface GiphyApi {

    @GET("v1/gifs/{gif_id}")
    Single<GiphyImageResponse> getGif(@Path("gif_id") String gifId);
}
