package com.obbevio.giphy.api;

import com.obbevio.giphy.api.model.GiphyImageResponse;
import com.obbevio.giphy.api.model.GiphySearchResponse;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The Giphy web API, made by GiphyModule.provideGiphyApi from the Giphy Retrofit.
 */
public interface GiphyApi {

    @GET("v1/gifs/{gif_id}")
    Single<GiphyImageResponse> getGif(@Path("gif_id") String gifId);

    @GET("v1/gifs/search")
    Single<GiphySearchResponse> search(@Query("q") String query);
}
