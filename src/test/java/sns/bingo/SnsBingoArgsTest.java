/*
 * Checks that an SnsBingoArgs written into a Bundle survives a full Parcel round trip and reads
 * back equal.
 */
package sns.bingo;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SnsBingoArgsTest {

    @Test
    public void parcelizedArgsSurviveABundleRoundTrip() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("args", new SnsBingoArgs("streamer-1", "broadcast-2"));

        Parcel parcel = Parcel.obtain();
        bundle.writeToParcel(parcel, 0);
        // The position is rewound to 0 so that readBundle starts at the data just written.
        parcel.setDataPosition(0);
        // The class's own loader is passed so that the Parcelable can be recreated from the
        // parcel.
        Bundle read = parcel.readBundle(SnsBingoArgs.class.getClassLoader());
        // The parcel is returned to its pool only after the bundle has been read out.
        parcel.recycle();

        assertEquals(new SnsBingoArgs("streamer-1", "broadcast-2"), read.getParcelable("args"));
    }
}
