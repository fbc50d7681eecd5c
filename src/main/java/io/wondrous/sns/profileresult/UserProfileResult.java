/*
 * Carries a user's ids, names, follow flag, relation state and source tag across Android Parcels,
 * and rebuilds an SnsUserDetails from them. An instance can be built from an SnsMiniProfile, from
 * a StreamerProfile with explicit ids, or from a Parcel. Each constructor ends by creating a
 * DataSnsUser from the parse user id and calling buildUserDetails, then stores that result's tmg
 * user id. writeToParcel and the Parcel constructor must keep the same field order and the same 0,
 * 1, 127 byte encoding for the two state values.
 */
package io.wondrous.sns.profileresult;

import android.os.Parcel;
import android.os.Parcelable;

import com.meetme.util.android.Preconditions;
import com.meetme.util.OptionalBoolean;

import io.reactivex.Single;
import io.wondrous.sns.data.model.DataSnsUser;
import io.wondrous.sns.data.model.DataSnsUserDetails;
import io.wondrous.sns.data.model.Profiles;
import io.wondrous.sns.data.model.SnsMiniProfile;
import io.wondrous.sns.data.model.SnsRelations;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.metadata.StreamerProfile;

public final class UserProfileResult implements Parcelable {

    public final DataSnsUser dataUser;

    public final SnsUserDetails userDetails;

    /**
     * Taken from userDetails once at construction, so it derives from the same ids as userDetails.
     */
    public final String tmgUserId;

    public final String parseUserId;

    public final String userId;

    public final String firstName;

    public final String displayName;

    public final String networkUserId;

    public final String socialNetwork;

    /**
     * This is the only non-final field. toggleFollowing flips it, so the parceled value reflects
     * the latest toggle.
     */
    public boolean following;

    public final String sourceTag;

    /**
     * This may be null when the object comes from the non-Parcel constructors. writeToParcel
     * writes 127 for null, which reads back as DEFAULT, not null.
     */
    public final OptionalBoolean relationState;

    /** Flips the follow state, as an undone follow or unfollow leaves it. */
    public void toggleFollowing() {
        following = !following;
    }

    public UserProfileResult(SnsMiniProfile miniProfile, String parseUserId, OptionalBoolean relationState, String sourceTag) {
        SnsUserDetails userDetails = miniProfile.getUserDetails();
        Preconditions.checkNotNull(userDetails, "MiniProfile is missing SnsUserDetails");
        // A null parseUserId throws NullPointerException before any field is assigned.
        if (parseUserId == null) {
            throw new NullPointerException("Missing parseUserId");
        } else {
            this.parseUserId = parseUserId;
            this.userId = userDetails.getObjectId();
            this.firstName = userDetails.getFirstName();
            this.displayName = userDetails.getDisplayName();
            this.networkUserId = userDetails.getNetworkUserId();
            // getSocialNetwork() must be non-null, since name() is called on it, and that name
            // string is what gets stored.
            this.socialNetwork = userDetails.getSocialNetwork().name();
            this.following = miniProfile.isFollowing();
            this.sourceTag = sourceTag;
            this.relationState = relationState;
            this.dataUser = new DataSnsUser(parseUserId);
            // buildUserDetails reads the fields, so it runs only after every field above is
            // assigned; tmgUserId depends on its result.
            this.userDetails = this.buildUserDetails();
            this.tmgUserId = this.userDetails.getTmgUserId();
        }
    }

    public UserProfileResult(StreamerProfile profile, String streamerId, String userId, String networkId, String networkName, String sourceTag, OptionalBoolean relationState) {
        // No checks are made here. The network id becomes both parseUserId and the DataSnsUser id,
        // streamerId becomes userId, and the userId argument becomes networkUserId.
        this.parseUserId = networkId;
        this.userId = streamerId;
        this.firstName = profile.getFirstName();
        this.displayName = profile.getDisplayName();
        this.networkUserId = userId;
        this.socialNetwork = networkName;
        // getRelations() must be non-null, or this line throws NullPointerException.
        this.following = profile.getRelations().getFollowing();
        this.relationState = relationState;
        this.sourceTag = sourceTag;
        this.dataUser = new DataSnsUser(networkId);
        this.userDetails = this.buildUserDetails();
        this.tmgUserId = this.userDetails.getTmgUserId();
    }

    public UserProfileResult(Parcel parcel) {
        // Fields are read in exactly the order writeToParcel writes them. parseUserId, userId,
        // networkUserId and socialNetwork are passed to checkNotNull, while firstName, displayName
        // and sourceTag are read without checks.
        String value = parcel.readString();
        Preconditions.checkNotNull(value, "Parcel is missing parseUserId");
        this.parseUserId = value;
        value = parcel.readString();
        Preconditions.checkNotNull(value, "Parcel is missing userId");
        this.userId = value;
        this.firstName = parcel.readString();
        this.displayName = parcel.readString();
        value = parcel.readString();
        Preconditions.checkNotNull(value, "Parcel is missing networkUserId");
        this.networkUserId = value;
        value = parcel.readString();
        Preconditions.checkNotNull(value, "Parcel is missing socialNetwork");
        this.socialNetwork = value;
        // Any nonzero byte reads as true.
        this.following = parcel.readByte() != 0;
        this.sourceTag = parcel.readString();
        byte relationByte = parcel.readByte();
        OptionalBoolean relation;
        // Byte 0 maps to FALSE, byte 1 maps to TRUE, and any other value, such as 127, maps to
        // DEFAULT.
        if (relationByte != 0) {
            if (relationByte != 1) {
                relation = OptionalBoolean.DEFAULT;
            } else {
                relation = OptionalBoolean.TRUE;
            }
        } else {
            relation = OptionalBoolean.FALSE;
        }

        this.relationState = relation;
        this.dataUser = new DataSnsUser(this.parseUserId);
        this.userDetails = this.buildUserDetails();
        this.tmgUserId = this.userDetails.getTmgUserId();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.parseUserId);
        parcel.writeString(this.userId);
        parcel.writeString(this.firstName);
        parcel.writeString(this.displayName);
        parcel.writeString(this.networkUserId);
        parcel.writeString(this.socialNetwork);
        // following is written as a byte derived from OptionalBoolean.fromBoolean, using the same 0, 1 or 127 encoding
        // as relationState.
        OptionalBoolean state = OptionalBoolean.fromBoolean(this.following);
        // 127 marks an absent or unset value
        byte unsetByte = 127;
        byte stateByte;
        // A null or DEFAULT state gives 127, true gives 1 and false gives 0. For example,
        // following true writes 1, which reads back as true.
        if (state == null) {
            stateByte = 127;
        } else {
            stateByte = unsetByte;
            if (!state.isDefault()) {
                if (state.isTrue()) {
                    stateByte = 1;
                } else {
                    stateByte = 0;
                }
            }
        }

        parcel.writeByte(stateByte);
        parcel.writeString(this.sourceTag);
        // relationState uses the same mapping. For example, TRUE writes 1 and is restored as TRUE.
        state = this.relationState;
        if (state == null) {
            stateByte = unsetByte;
        } else {
            stateByte = unsetByte;
            if (!state.isDefault()) {
                if (this.relationState.isTrue()) {
                    stateByte = 1;
                } else {
                    stateByte = 0;
                }
            }
        }

        parcel.writeByte(stateByte);
    }

    public SnsUserDetails buildUserDetails() {
        // Each call builds new details from the stored fields. socialNetwork is supplied through a
        // lambda, the full name is formatted from the first name with null as the second argument,
        // relations start as a new SnsRelations, and the fetch-if-needed function is Single::just.
        return new DataSnsUserDetails.Builder(this.networkUserId, this.userId, this.dataUser, () -> this.socialNetwork)
                .setFirstName(this.firstName)
                .setDisplayName(this.displayName)
                .setFullName(Profiles.formatFullName(this.firstName, null))
                .setRelations(new SnsRelations())
                .setFetchIfNeeded(Single::just)
                .build();
    }

    /**
     * Android uses this creator to rebuild instances through the Parcel constructor.
     */
    public static final Creator<UserProfileResult> CREATOR = new Creator<UserProfileResult>() {
        @Override
        public UserProfileResult createFromParcel(Parcel parcel) {
            return new UserProfileResult(parcel);
        }

        @Override
        public UserProfileResult[] newArray(int size) {
            return new UserProfileResult[size];
        }
    };
}
