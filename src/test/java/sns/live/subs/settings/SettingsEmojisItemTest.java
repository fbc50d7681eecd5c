/*
 * Checks when a settings emoji item may be edited, given its last-change time, a one-hour cooldown
 * and a fourth value.
 */
package sns.live.subs.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SettingsEmojisItemTest {

    private static final long HOUR_MS = 3_600_000L;

    @Test
    public void editableOnlyOnceTheCooldownHasRunOut() {
        long now = System.currentTimeMillis();

        assertFalse(new SettingsEmojisItem(":)", now, HOUR_MS, 0L).canEdit());
        // A change two hours ago with a one-hour cooldown is past the cooldown, so the item is
        // editable.
        assertTrue(new SettingsEmojisItem(":)", now - 2 * HOUR_MS, HOUR_MS, 0L).canEdit());
        // The same item with three hours as the fourth value is not editable.
        assertFalse(new SettingsEmojisItem(":)", now - 2 * HOUR_MS, HOUR_MS, 3 * HOUR_MS).canEdit());
        // With no last-change time, the item is editable.
        assertTrue(new SettingsEmojisItem(":)", null, HOUR_MS, 0L).canEdit());
    }
}
