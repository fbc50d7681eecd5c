/*
 * Loads events from ParseEventsApi and turns each ParseSnsEvent into an SnsEvent through
 * ParseConverter, keeping the API order. The list and the response's auto page interval are then
 * wrapped in an EventsResponse. When includeFeedback is set, one placeholder event of type
 * "feedback" with empty names goes last.
 */
package io.wondrous.sns.data.parse;

import io.reactivex.Single;
import io.wondrous.sns.api.parse.ParseEventsApi;
import io.wondrous.sns.api.parse.model.ParseSnsEvent;
import io.wondrous.sns.data.EventsRepository;
import io.wondrous.sns.data.model.SnsEvent;
import io.wondrous.sns.data.parse.converters.ParseConverter;
import io.wondrous.sns.data.rx.EventsResponse;

import java.util.ArrayList;
import java.util.List;

public class ParseEventsRepository implements EventsRepository {

    public final ParseEventsApi api;
    public final ParseConverter converter;

    public ParseEventsRepository(ParseConverter parseConverter, ParseEventsApi api) {
        this.api = api;
        this.converter = parseConverter;
    }

    @Override
    public Single<EventsResponse> getEvents(boolean includeFeedback) {
        return api.getEvents()
                .map(eventsRequest -> {
                    // getEvents() is called twice, once for the capacity and once to iterate, so
                    // both calls need to see the same list; the feedback entry, if added, grows
                    // the list past this capacity by one.
                    List<SnsEvent> snsEvents = new ArrayList<>(eventsRequest.getEvents().size());
                    for (ParseSnsEvent event : eventsRequest.getEvents()) {
                        snsEvents.add(converter.convertEvent(event));
                    }
                    if (includeFeedback) {
                        // empty event of the "feedback" type appended after the converted events
                        snsEvents.add(new SnsEvent() {
                            @Override
                            public String getName() {
                                return "";
                            }

                            @Override
                            public String getNameAt(int position) {
                                return "";
                            }

                            @Override
                            public String getEventType() {
                                return "feedback";
                            }
                        });
                    }
                    // Because the conversion runs inside map, an exception thrown while converting
                    // arrives as an error of the returned Single.
                    return new EventsResponse(snsEvents, eventsRequest.getAutoPageInterval());
                });
    }
}
