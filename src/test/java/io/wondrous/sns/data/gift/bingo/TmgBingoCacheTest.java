package io.wondrous.sns.data.gift.bingo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.wondrous.sns.data.common.RxSimpleCacheObservable;
import io.wondrous.sns.data.di.PrimaryTypeAdaptersFactory;
import io.wondrous.sns.data.di.SecondaryTypeAdaptersFactory;
import io.wondrous.sns.data.messages.TmgBingoUpdatedMessage;
import io.wondrous.sns.data.messages.TmgRealtimeMessage;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;

import sns.data.db.bingo.BingoCardEntity;
import sns.data.db.bingo.BingoGameEntity;
import sns.option.Option;

/**
 * The stored bingo game as the repository's cache reads it, and the realtime update that writes it.
 */
public class TmgBingoCacheTest {

    private static Option<BingoGameEntity> storedGame(long cardEndMs) {
        long now = System.currentTimeMillis();
        BingoCardEntity card = new BingoCardEntity("c1", "Card", "icon/{size}", now - 60_000, cardEndMs);
        return Option.just(new BingoGameEntity("b1", "g1", now, card, Collections.emptyList()));
    }

    private static RxSimpleCacheObservable<Option<BingoGameEntity>> cache(Option<BingoGameEntity> stored, AtomicBoolean refreshed) {
        return new RxSimpleCacheObservable<>(Observable.just(TmgBingoConverterKt.toCachedItemOption(stored)),
                Completable.fromAction(() -> refreshed.set(true)), 60_000, 900_000);
    }

    @Test
    public void aFreshGameWhoseCardRunsIsServedFromStorage() {
        AtomicBoolean refreshed = new AtomicBoolean();
        Option<BingoGameEntity> stored = storedGame(System.currentTimeMillis() + 60_000);

        cache(stored, refreshed).values().test().assertValue(stored);
        assertFalse(refreshed.get());
    }

    @Test
    public void aFreshGameWhoseCardHasEndedIsFetchedAgain() {
        AtomicBoolean refreshed = new AtomicBoolean();

        cache(storedGame(System.currentTimeMillis() - 5_000), refreshed).values().test().assertNoValues();
        assertTrue(refreshed.get());
    }

    @Test
    public void aBingoUpdateOnTheUserTopicIsReadWithItsGame() {
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(PrimaryTypeAdaptersFactory.create().get())
                .registerTypeAdapterFactory(SecondaryTypeAdaptersFactory.create().get())
                .create();
        TmgRealtimeMessage message = gson.fromJson("{\"application\":\"gift\",\"type\":\"bingo.updated\",\"game\":{\"id\":\"g1\","
                + "\"card\":{\"cardId\":\"c1\",\"name\":\"Card\",\"icon\":\"i\",\"dateStart\":1,\"dateEnd\":2},\"items\":[]}}",
                TmgRealtimeMessage.class);

        assertEquals("g1", ((TmgBingoUpdatedMessage) message).getGame().getId());
    }
}
