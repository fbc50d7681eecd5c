/*
 * Exercises SnsDatabaseComponent over Room. The tests cover the events store's ongoing and flushed
 * events; the moments DAO, reached through the component that the androidx.startup initializer
 * registers in the service locator; and shared chat storage, which writes a conversation with its
 * participant, message and user link and reads them back joined. Every test blocks on its
 * io-thread work, and every test except the start-up one uses the component built in setUp.
 */
package sns.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.startup.AppInitializer;

import com.google.gson.JsonObject;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.data.model.Gender;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import sns.data.db.events.SnsClientEventEntity;
import sns.data.db.events.TmgEventsDataStore;
import sns.data.db.moments.MomentShareDataEntity;
import sns.data.db.profile.ProfilePartial;
import sns.data.db.sharedchat.TmgDbSharedChatMessage;
import sns.data.db.sharedchat.TmgSharedChatConversation;
import sns.data.db.sharedchat.TmgSharedChatUserRef;
import sns.data.db.sharedchat.TmgSharedChatWithData;

/**
 * The database component as its builder makes it (in memory), over Room's implementation of the
 * database and its DAOs. Room refuses the main thread, so each call runs on an io thread.
 */
@RunWith(RobolectricTestRunner.class)
public class SnsDatabaseComponentTest {

    /**
     * Rebuilt before every test, so each test starts from a new in-memory database.
     */
    private SnsDatabaseComponent component;

    @Before
    public void setUp() {
        component = SnsDatabaseComponent.newBuilder()
                .context(RuntimeEnvironment.getApplication())
                .enableTesting(true)
                .build();
    }

    @Test
    public void ongoingEventIsReadOnlyAfterItIsFlushed() {
        TmgEventsDataStore events = component.eventsDataStore();
        // The event is added with its final flag true, and getEvents does not return it until
        // flushOngoingEvents runs.
        events.addOrUpdateEvent(new SnsClientEventEntity("user-1", "{}", "1000", "uuid-1", "live_view", 2, true))
                .subscribeOn(Schedulers.io()).blockingAwait();

        // Before the flush, reading up to 10 of the user's events gives an empty list.
        assertTrue(events.getEvents("user-1", 10).subscribeOn(Schedulers.io()).blockingGet().isEmpty());
        // flushOngoingEvents reports 1, the single event it made readable.
        assertEquals(1, (int) events.flushOngoingEvents("user-1").subscribeOn(Schedulers.io()).blockingGet());

        List<SnsClientEventEntity> stored = events.getEvents("user-1", 10).subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(1, stored.size());
        // The stored row keeps the schema name and version it was added with.
        assertEquals("live_view", stored.get(0).getSchemaName());
        assertEquals(2, stored.get(0).getSchemaVersion());
    }

    @Test
    public void startupInitializerRegistersTheDatabaseComponentWithTheServiceLocator() {
        // The manifest names the initializer to androidx.startup's provider; this runs it as the provider does.
        // androidx.startup's singleton outlives a test under Robolectric (a device starts a new process): drop an earlier one
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
        // The component is initialised for the application, the same way the provider runs it.
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(SnsDatabaseInitializer.class);
        // fromServiceLocator returns the component that the initializer registered for the
        // application.
        SnsDatabaseComponent registered = SnsDatabaseComponent.fromServiceLocator(RuntimeEnvironment.getApplication());

        // The insert Completable finishes before firstOrError subscribes to the query, so the
        // first emission is the row that was just written.
        assertTrue(registered.momentsDao().insertMomentShareData(new MomentShareDataEntity("moment-1", "link", "https://a.b/c"))
                .andThen(registered.momentsDao().getMomentShareData("moment-1").firstOrError())
                .subscribeOn(Schedulers.io()).blockingGet().getData().endsWith("/c"));
    }

    @Test
    public void storedConversationIsReadBackWithItsParticipantAndLastMessage() {
        JsonObject body = new JsonObject();
        body.addProperty("text", "hi");
        // The name, gender and language list are checked after the round trip, which shows these
        // fields survive storage.
        ProfilePartial sender = new ProfilePartial("sender-1", "meetme", "Ann", null, 30, Gender.FEMALE, null,
                null, null, null, Collections.singletonList(Locale.ENGLISH), 5000L, false);
        TmgDbSharedChatMessage message = new TmgDbSharedChatMessage("m-1", "c-1", "sender-1", "text", new Date(2000L), body);
        // The conversation id c-1 is the one that the message and the user ref also point to.
        TmgSharedChatConversation conversation = new TmgSharedChatConversation("c-1", "Ann", "m-1", new Date(2000L),
                false, false, new Date(1000L), 1, false);

        // insertConversations is a plain call, so wrapping it in fromAction puts it on the io
        // thread too; the query subscribes only after the insert completes.
        TmgSharedChatWithData read = Completable.fromAction(() -> component.sharedChatLocalStorage().insertConversations(
                        Collections.singletonList(conversation), Collections.singletonList(sender),
                        Collections.singletonList(message), Collections.singletonList(new TmgSharedChatUserRef("c-1", "sender-1"))))
                .andThen(component.sharedChatDao().conversation("sender-1"))
                .subscribeOn(Schedulers.io()).blockingGet();

        // Whole-object equality, so every field of the conversation and of the message must read
        // back unchanged.
        assertEquals(conversation, read.getConvo());
        assertEquals(message, read.getLastMessage());
        assertEquals(1, read.getParticipants().size());
        assertEquals("Ann", read.getParticipants().get(0).getFirstName());
        assertEquals(Gender.FEMALE, read.getParticipants().get(0).getGender());
        assertEquals(Collections.singletonList(Locale.ENGLISH), read.getParticipants().get(0).getLanguages());
        // messageCount for c-1 counts the single message stored under that conversation.
        assertEquals(1, (int) component.sharedChatDao().messageCount("c-1").subscribeOn(Schedulers.io()).blockingGet());
    }
}
