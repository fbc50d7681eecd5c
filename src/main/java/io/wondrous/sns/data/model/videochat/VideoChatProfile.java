/*
 * Video chat user profile exposed through SnsUserDetails, with every field final. Identity, names,
 * birth date, gender, location and relations come from the constructor; members with no backing
 * data return fixed values: false for verification and the top flags, TIER_NONE, null pictures and
 * about-me, an error Single from fetch() and an exception from getUser(). The nested Location
 * value supplies getCountry, getState and getCity, each of which returns null when the profile has
 * no location.
 */
package io.wondrous.sns.data.model.videochat;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meetme.util.Numbers;
import com.meetme.util.Objects;

import io.reactivex.Single;
import io.wondrous.sns.data.model.Gender;
import io.wondrous.sns.data.model.SnsBadgeTier;
import io.wondrous.sns.data.model.SnsRelations;
import io.wondrous.sns.data.model.SnsSocialNetwork;
import io.wondrous.sns.data.model.SnsUser;
import io.wondrous.sns.data.model.SnsUserBroadcastDetails;
import io.wondrous.sns.data.model.SnsUserDetails;

public class VideoChatProfile implements SnsUserDetails {

    public final String userId;
    public final String username;
    public final String socialNetwork;
    public final String firstName;
    public final String lastName;
    public final String birthDate;
    public final Gender gender;
    public final Location location;
    public final SnsRelations relations;
    /**
     * May be null, and it is left out of equals and hashCode, so profiles that differ only here
     * compare equal.
     */
    @Nullable
    public final SnsUserBroadcastDetails broadcastDetails;

    /**
     * equals calls userId.equals directly, so userId must not be null.
     */
    public VideoChatProfile(@NonNull String userId,
            String username,
            String socialNetwork,
            String firstName,
            String lastName,
            String birthDate,
            Gender gender,
            Location location,
            SnsRelations relations,
            @Nullable SnsUserBroadcastDetails broadcastDetails) {
        this.userId = userId;
        this.username = username;
        this.socialNetwork = socialNetwork;
        this.firstName = firstName;
        this.lastName = lastName;
        this.birthDate = birthDate;
        this.gender = gender;
        this.location = location;
        this.relations = relations;
        this.broadcastDetails = broadcastDetails;
    }

    @Override
    public boolean isVerified() {
        return false;
    }

    @Override
    public SnsBadgeTier getBadgeTier() {
        return SnsBadgeTier.TIER_NONE;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Nullable
    @Override
    public String getProfilePicSquare() {
        return null;
    }

    @Nullable
    @Override
    public String getProfilePicLarge() {
        return null;
    }

    @Override
    public boolean isTopStreamer() {
        return false;
    }

    @Override
    public boolean isTopGifter() {
        return false;
    }

    /**
     * Returns a failing Single rather than throwing, so the RuntimeException reaches subscribers
     * through onError.
     */
    @Override
    public Single<SnsUserDetails> fetch() {
        return Single.error(new RuntimeException("Method Not Implemented"));
    }

    @Nullable
    @Override
    public String getAboutMe() {
        return null;
    }

    @Nullable
    @Override
    public String getFullName() {
        // Joins the names with one space only when both parts are present: "Ann" and "Lee" give
        // "Ann Lee", "Ann" and "" give "Ann", and "" with "Lee" gives "Lee", because the length
        // check skips the space.
        final StringBuilder fullName = new StringBuilder();
        fullName.append(firstName);
        if (!TextUtils.isEmpty(lastName)) {
            if (fullName.length() > 0) {
                fullName.append(" ");
            }
            fullName.append(lastName);
        }
        return fullName.toString();
    }

    @Override
    @NonNull
    public String getFirstName() {
        return firstName;
    }

    @NonNull
    @Override
    public SnsUser getUser() {
        // Throws at once, so every call to getUser fails here.
        throw new RuntimeException("Method Not Implemented");
    }

    @Nullable
    @Override
    public SnsRelations getRelations() {
        return relations;
    }

    @Nullable
    @Override
    public SnsUserBroadcastDetails getBroadcastDetails() {
        return broadcastDetails;
    }

    @Override
    public String getUsername() {
        return username;
    }

    @Nullable
    @Override
    public String getCountry() {
        return location != null
                ? location.country
                : null;
    }

    @Override
    public SnsSocialNetwork getSocialNetwork() {
        // Wraps the stored string in a lambda, so SnsSocialNetwork has a single abstract method;
        // each call returns a new instance.
        return () -> socialNetwork;
    }

    @Override
    @Nullable
    public String getCity() {
        return location != null
                ? location.city
                : null;
    }

    @Override
    public int getAge() {
        // The age is whatever Numbers.parseInt returns for the birthDate string; no date
        // arithmetic is done here.
        return Numbers.parseInt(birthDate);
    }

    @Override
    @NonNull
    public Gender getGender() {
        return gender;
    }

    @Override
    @Nullable
    public String getState() {
        return location != null
                ? location.state
                : null;
    }

    /**
     * Matches only the exact class, so subclasses are never equal to this. Fields other than
     * userId are compared null-safely.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || VideoChatProfile.class != o.getClass()) {
            return false;
        }
        VideoChatProfile that = (VideoChatProfile) o;
        // gender is compared with ==, so equal genders must be the same instance; location and
        // relations use their own equals, and a null matches only another null.
        return userId.equals(that.userId)
                && TextUtils.equals(socialNetwork, that.socialNetwork)
                && TextUtils.equals(username, that.username)
                && TextUtils.equals(firstName, that.firstName)
                && TextUtils.equals(lastName, that.lastName)
                && TextUtils.equals(birthDate, that.birthDate)
                && gender == that.gender
                && (location == null ? that.location == null : location.equals(that.location))
                && (relations == null ? that.relations == null : relations.equals(that.relations));
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, leaving broadcastDetails out of both,
        // so equal profiles share a hash.
        return Objects.hash(userId, socialNetwork, username, firstName, lastName, birthDate, gender, location, relations);
    }

    @Override
    public String toString() {
        // Prints birthDate under the label age and leaves out username, socialNetwork and
        // broadcastDetails.
        return VideoChatProfile.class.getSimpleName() + " {userId='" + userId + "', firstName='" + firstName + "', lastName='" + lastName + "', age='" + birthDate + "', gender='" + gender + "', location=" + location + ", relations=" + relations + '}';
    }

    /**
     * Its fields are public and not final, so changing one after a profile is built changes that
     * profile's equals and hashCode results.
     */
    public static class Location {
        @Nullable
        public String country;
        @Nullable
        public String state;
        @Nullable
        public String city;

        public Location(@Nullable String country, @Nullable String state, @Nullable String city) {
            this.country = country;
            this.state = state;
            this.city = city;
        }

        /**
         * Equal when country, state and city all match, so profiles built apart compare equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || Location.class != o.getClass()) {
                return false;
            }
            Location that = (Location) o;
            return TextUtils.equals(country, that.country)
                    && TextUtils.equals(state, that.state)
                    && TextUtils.equals(city, that.city);
        }

        @Override
        public int hashCode() {
            // Combines the three hashes with multiplier 31 in the order country, state, city,
            // matching equals; for example, hashes 1, 2 and 3 give 31*(31*1+2)+3 = 1026.
            return 31 * (31 * Objects.hashCodeOf(country) + Objects.hashCodeOf(state)) + Objects.hashCodeOf(city);
        }

        @Override
        public String toString() {
            return Location.class.getSimpleName() + " {country='" + country + "', state='" + state + "', city='" + city + "'}";
        }
    }
}
