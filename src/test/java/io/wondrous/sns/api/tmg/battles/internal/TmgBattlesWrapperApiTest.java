/*
 * Checks that TmgBattlesWrapperApi turns an HTTP 423 from its delegate into a
 * TmgAccountLockedException for the user id found in the JSON error body.
 */
package io.wondrous.sns.api.tmg.battles.internal;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import java.lang.reflect.Proxy;

import org.junit.Test;

import io.reactivex.Single;
import io.wondrous.sns.api.tmg.battles.TmgBattlesApi;
import io.wondrous.sns.api.tmg.exception.giftorders.TmgAccountLockedException;
import io.wondrous.sns.api.tmg.exception.giftorders.TmgErrorConverter;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

public class TmgBattlesWrapperApiTest {

    @Test
    public void voteOnLockedAccountFailsWithTheLockedUser() {
        HttpException locked = new HttpException(Response.error(423,
                ResponseBody.create(MediaType.parse("application/json"), "{\"userId\":\"u1\"}")));
        // A dynamic proxy stands in for the whole TmgBattlesApi: every method, whatever its
        // arguments, answers with a Single that fails with the 423 error.
        TmgBattlesApi delegate = (TmgBattlesApi) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{TmgBattlesApi.class}, (proxy, method, args) -> Single.error(locked));

        // test() subscribes and records any errors; the first one is expected to equal an
        // exception built from the same user id, u1.
        Throwable error = new TmgBattlesWrapperApi(delegate, new TmgErrorConverter(new Gson()))
                .voteForBattler("b1", "v1", "p1", "u1")
                .test()
                .errors()
                .get(0);

        assertEquals(new TmgAccountLockedException("u1"), error);
    }
}
