/*
 * Wires a real Retrofit RelationsApi to a MockWebServer and checks that TmgRelationsApi's
 * blocked-users page call builds the expected query from its arguments and parses the reply's data
 * and next cursor.
 */
package io.wondrous.sns.api.tmg.relations;

import static org.junit.Assert.assertEquals;

import io.wondrous.sns.api.tmg.relations.internal.RelationsApi;
import io.wondrous.sns.api.tmg.relations.response.TmgRelationsResponse;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class TmgRelationsApiTest {

    @Test
    public void blockedUsersPageSendsItsFiltersAndReadsThePage() throws Exception {
        MockWebServer server = new MockWebServer();
        // The reply is enqueued before the server starts, so it is waiting when the first request
        // arrives.
        server.enqueue(new MockResponse().setBody(
                "{\"data\":[{\"networkUserId\":\"tagged:1\",\"blockedAt\":5}],\"metadata\":{\"nextCursor\":\"c2\",\"limit\":1}}"));
        server.start();
        RelationsApi api = new Retrofit.Builder()
                .baseUrl(server.url("/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(RelationsApi.class);

        // The lambda supplies the Retrofit interface to TmgRelationsApi. Of the six arguments, the
        // three nulls are expected to drop out of the query, while "me", "1" and "c1" appear as
        // createdBy, limit and cursor.
        TmgRelationsResponse page = new TmgRelationsApi(() -> api)
                .getBlockedUsersPage(null, "me", null, null, "1", "c1")
                .blockingGet();

        // Safe to take without waiting, since blockingGet has already completed the request.
        RecordedRequest request = server.takeRequest();
        assertEquals("/relations/blocks?createdBy=me&limit=1&cursor=c1", request.getPath());
        assertEquals("tagged:1", page.getData().get(0).getNetworkUserId());
        assertEquals("c2", page.getMetadata().getNextCursor());
        server.shutdown();
    }
}
