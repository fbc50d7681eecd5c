/*
 * Checks that Result.fail(), handed to onErrorResumeNext, turns an erroring Flowable into one
 * failed Result that still carries the very Throwable raised, compared by identity with
 * assertSame.
 */
package io.wondrous.sns.data.rx;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import io.reactivex.Flowable;

import org.junit.Test;

public class ResultTest {

    @Test
    public void failRecoversAnErrorIntoAFailedResult() {
        IllegalStateException error = new IllegalStateException("offline");

        Result<String> result = Flowable.<Result<String>>error(error)
                .onErrorResumeNext(Result.<String>fail())
                .blockingFirst();

        assertTrue(result.isFailure());
        assertSame(error, result.error);
    }
}
