package channel;

/**
 * The attributes an address group carries; EMPTY when it has none.
 */
public final class Attributes {
    public static final Attributes EMPTY = new Attributes();
}
