package ads;

import common.StoreBase;

/**
 * Abstract preference store type
 */
public abstract class PreferenceStore extends StoreBase {
}
