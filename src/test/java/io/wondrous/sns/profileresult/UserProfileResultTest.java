/*
 * Checks that UserProfileResult survives passing through a Parcel. Each test writes the fields by
 * hand in the order CREATOR reads them: six strings, a following byte, a source string and a
 * relation byte. Each test then rewinds and reads. The first test also flips following and writes
 * the result to a second parcel before reading it again.
 */
package io.wondrous.sns.profileresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Parcel;

import com.meetme.util.OptionalBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserProfileResultTest {

    private static UserProfileResult read(Parcel parcel) {
        // Writing leaves the data position at the end, so it must go back to zero before CREATOR
        // reads, or the read would start past the written fields.
        parcel.setDataPosition(0);
        return UserProfileResult.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void aResultPassedThroughAParcelKeepsTheProfileItsNetworkAndRelation() {
        Parcel parcel = Parcel.obtain();
        parcel.writeString("parse-1");
        parcel.writeString("user-1");
        parcel.writeString("Ann");
        parcel.writeString("annie");
        parcel.writeString("net-1");
        parcel.writeString("meetme");
        parcel.writeByte((byte) 1);
        parcel.writeString("chat");
        parcel.writeByte((byte) 0);
        UserProfileResult result = read(parcel);

        Parcel copy = Parcel.obtain();
        // The first parcel wrote following as 1, so after the toggle the copy must read back
        // false.
        result.toggleFollowing();
        result.writeToParcel(copy, 0);
        UserProfileResult back = read(copy);

        assertEquals("user-1", back.userId);
        assertEquals("net-1", back.userDetails.getNetworkUserId());
        assertEquals("meetme", back.userDetails.getSocialNetwork().name());
        // tmgUserId is never written to the parcel; it is derived by joining the social network
        // name, the word user and the network user id with colons.
        assertEquals("meetme:user:net-1", back.tmgUserId);
        assertEquals("Ann", back.userDetails.getFirstName());
        assertFalse(back.following);
        // Relation byte 0 must read back as OptionalBoolean.FALSE.
        assertEquals(OptionalBoolean.FALSE, back.relationState);
        parcel.recycle();
        copy.recycle();
    }

    @Test
    public void anUnsetRelationIsReadBackAsDefault() {
        Parcel parcel = Parcel.obtain();
        for (String value : new String[]{"parse-1", "user-1", null, null, "net-1", "meetme"}) {
            parcel.writeString(value);
        }
        parcel.writeByte((byte) 0);
        parcel.writeString(null);
        // The two name strings above are null, and the assertion below expects this relation byte
        // to read back as OptionalBoolean.DEFAULT.
        parcel.writeByte((byte) 127);

        assertEquals(OptionalBoolean.DEFAULT, read(parcel).relationState);
        parcel.recycle();
    }
}
