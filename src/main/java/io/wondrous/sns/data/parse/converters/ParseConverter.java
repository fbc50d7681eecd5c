package io.wondrous.sns.data.parse.converters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.wondrous.sns.api.parse.ParseClient;
import io.wondrous.sns.api.parse.model.ParseSnsAnnouncementItem;
import io.wondrous.sns.api.parse.model.ParseSnsBouncer;
import io.wondrous.sns.api.parse.model.ParseSnsUserDetails;
import io.wondrous.sns.data.exception.ConnectionFailedException;
import io.wondrous.sns.data.exception.UnauthorizedException;
import io.wondrous.sns.data.model.SnsAnnouncement;
import io.wondrous.sns.data.model.SnsBouncer;
import io.wondrous.sns.data.model.SnsRelations;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.userslist.SnsBouncerUserListItem;
import io.wondrous.sns.data.model.userslist.SnsUsersListPage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns the Parse server's answers into the app's models, for the Parse repositories. It is built
 * per repository from the client the repositories' APIs call through.
 */
public class ParseConverter {

    /** The Parse error code of a session token the server no longer takes. */
    public static final int INVALID_SESSION_TOKEN = 209;

    public final ParseClient client;

    public ParseConverter(ParseClient client) {
        this.client = client;
    }

    /**
     * Maps the client's failures to the library's exceptions: a server error with the invalid
     * session code to {@link UnauthorizedException}, a call that reached no server (an
     * IOException without the server's "code: message") to {@link ConnectionFailedException};
     * any other error stays as it is.
     */
    public <T> Function<Throwable, Single<T>> convertErrorsSingle() {
        return error -> Single.error(convertError(error));
    }

    public Throwable convertError(Throwable error) {
        if (error instanceof IOException) {
            String message = String.valueOf(error.getMessage());
            int colon = message.indexOf(':');
            Integer code = null;
            if (colon > 0) {
                try {
                    code = Integer.parseInt(message.substring(0, colon));
                } catch (NumberFormatException e) {
                    code = null;
                }
            }
            if (code == null) {
                return new ConnectionFailedException(error.getMessage());
            }
            if (code == INVALID_SESSION_TOKEN) {
                return new UnauthorizedException(code);
            }
        }
        return error;
    }

    public SnsAnnouncement announcement(ParseSnsAnnouncementItem item) {
        return new SnsAnnouncement(item.getImageUrlPattern(), item.getWebUrl(), item.getType());
    }

    /**
     * The bouncer the server answers with: already read as one by the client, or its fields.
     */
    @SuppressWarnings("unchecked")
    public SnsBouncer convert(Object bouncer) {
        if (bouncer instanceof ParseSnsBouncer) {
            return (SnsBouncer) bouncer;
        }
        return new ParseSnsBouncer((Map<String, Object>) bouncer);
    }

    public SnsBouncer convert(ParseSnsBouncer bouncer) {
        return bouncer;
    }

    /**
     * The page of bouncers with their user details as a page of the details alone, under the same
     * {@code bouncers} key, with the next page's {@code score}.
     */
    public Map<String, Object> convertBouncersMap(Map<String, Object> response) {
        List<SnsUserDetails> users = new ArrayList<>();
        for (ParseSnsBouncer bouncer : bouncers(response)) {
            SnsUserDetails details = bouncer.getBouncerDetails();
            if (details != null) {
                users.add(details);
            }
        }
        Map<String, Object> page = new HashMap<>();
        page.put("bouncers", users);
        page.put("score", response.get("score"));
        return page;
    }

    /**
     * The page of bouncers as a users list: each bouncer with the date they were made one.
     */
    public SnsUsersListPage<SnsBouncerUserListItem> convertBouncersWithDate(Map<String, Object> response) {
        List<SnsBouncerUserListItem> items = new ArrayList<>();
        for (ParseSnsBouncer bouncer : bouncers(response)) {
            SnsUserDetails details = bouncer.getBouncerDetails();
            if (details == null) {
                continue;
            }
            String name = details.getDisplayName() != null ? details.getDisplayName() : details.getFirstName();
            Date date = bouncer.getCreatedAt() != null ? bouncer.getCreatedAt() : new Date(0);
            items.add(new SnsBouncerUserListItem(details.getObjectId(), details.getProfilePicSquare(), name, date,
                    details));
        }
        Object score = response.get("score");
        return new SnsUsersListPage<>(items, score == null ? null : score.toString());
    }

    /**
     * The user's details; with [relations] given, as the current user's relations to that user.
     */
    public SnsUserDetails convertUserDetails(@NonNull ParseSnsUserDetails details, @Nullable SnsRelations relations) {
        if (relations == null) {
            return details;
        }
        Map<String, Object> fields = new HashMap<>(details.getFields());
        Map<String, Object> relationFields = new HashMap<>();
        relationFields.put("following", relations.getFollowing());
        relationFields.put("blocked", relations.getBlocked());
        fields.put("relations", relationFields);
        return new ParseSnsUserDetails(fields);
    }

    /**
     * The user details in a server answer: read by the client already or still its fields.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public SnsUserDetails userDetails(@Nullable Object value) {
        if (value instanceof SnsUserDetails) {
            return (SnsUserDetails) value;
        }
        if (value instanceof Map) {
            return new ParseSnsUserDetails((Map<String, Object>) value);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<ParseSnsBouncer> bouncers(Map<String, Object> response) {
        List<ParseSnsBouncer> bouncers = new ArrayList<>();
        Object list = response.get("bouncers");
        if (list instanceof List) {
            for (Object item : (List<Object>) list) {
                if (item instanceof ParseSnsBouncer) {
                    bouncers.add((ParseSnsBouncer) item);
                } else if (item instanceof Map) {
                    bouncers.add(new ParseSnsBouncer((Map<String, Object>) item));
                }
            }
        }
        return bouncers;
    }
}
