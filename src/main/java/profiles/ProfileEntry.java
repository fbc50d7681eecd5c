package profiles;

import com.obbevio.api.v1.model.Profile;

/**
 * A profile as an entry of a profile list.
 */
public class ProfileEntry {
    public final Profile profile;

    public ProfileEntry(Profile profile) {
        this.profile = profile;
    }
}
