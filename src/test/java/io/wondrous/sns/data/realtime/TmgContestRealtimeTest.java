/*
 * Checks that TmgContestRealtime narrows the realtime stream to contest messages on one user's
 * topic. Events come from a PublishSubject handed to TmgRealtimeApi. The Gson given to both parses
 * every realtime message as a contest-changed message, so only the topic and application fields
 * tell the events apart.
 */
package io.wondrous.sns.data.realtime;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonParser;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subscribers.TestSubscriber;
import io.wondrous.sns.api.tmg.TmgApiConfig;
import io.wondrous.sns.api.tmg.realtime.TmgRealtimeApi;
import io.wondrous.sns.api.tmg.realtime.TmgRealtimeConfig;
import io.wondrous.sns.api.tmg.realtime.TopicEvent;
import io.wondrous.sns.api.tmg.user.TmgUserApi;
import io.wondrous.sns.data.messages.TmgRealtimeMessage;
import io.wondrous.sns.data.messages.TmgUserContestChangedMessage;
import io.wondrous.sns.logger.SnsLogger;
import java.lang.reflect.Proxy;
import okhttp3.OkHttpClient;
import org.junit.Test;

public class TmgContestRealtimeTest {

    @SuppressWarnings("unchecked")
    private static <T> T unused(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> null);
    }

    @Test
    public void userContestEventsKeepOnlyContestMessagesOfTheUserTopic() {
        // The realtime service's own messages are read by the test's deserializer.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(TmgRealtimeMessage.class, (JsonDeserializer<TmgRealtimeMessage>)
                        (json, type, context) -> new Gson().fromJson(json, TmgUserContestChangedMessage.class))
                .create();
        PublishSubject<TopicEvent> events = PublishSubject.create();
        TmgRealtimeApi api = new TmgRealtimeApi(unused(SnsLogger.class), new OkHttpClient(),
                unused(TmgUserApi.class), unused(TmgApiConfig.class), new TmgRealtimeConfig() { }, gson, events);

        TestSubscriber<TmgUserContestChangedMessage> messages =
                new TmgContestRealtime(api, gson).userContestEvents("u1").test();
        // Of the three events, this one and the next each differ from the last in one way, topic
        // or application. The assertions expect exactly one contests message to remain.
        events.onNext(new TopicEvent(JsonParser.parseString("{\"application\":\"contests\"}"), "/general/user/u2"));
        events.onNext(new TopicEvent(JsonParser.parseString("{\"application\":\"battles\"}"), "/general/user/u1"));
        events.onNext(new TopicEvent(JsonParser.parseString("{\"application\":\"contests\"}"), "/general/user/u1"));

        // A PublishSubject delivers on the calling thread, so all three events have been handled
        // by now.
        messages.assertValueCount(1);
        assertEquals("contests", messages.values().get(0).getApplication());
    }
}
