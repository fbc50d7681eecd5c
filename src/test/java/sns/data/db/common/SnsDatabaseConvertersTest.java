/*
 * Checks that the database converters store a locale as its language tag and read that tag back as
 * an equal locale.
 */
package sns.data.db.common;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class SnsDatabaseConvertersTest {

    @Test
    public void languageRoundTripsThroughItsTag() {
        Locale locale = new Locale("pt", "BR");

        String stored = SnsDatabaseConverters.INSTANCE.convertLanguage(locale);

        assertEquals("pt-BR", stored);
        assertEquals(locale, SnsDatabaseConverters.INSTANCE.convertLanguage(stored));
    }
}
