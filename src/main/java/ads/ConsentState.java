package ads;

/**
 * Enumeration to describe consent in GDPR context
 */
public enum ConsentState
{
    // GDPR consent state
    FALSE, TRUE, UNKNOWN;

    /**
     * Returns the consent state code to be used as code to store consent state
     *
     * @return code of state
     */
    public final int getCode()
    {
        // FALSE 0, TRUE 1 and UNKNOWN 2 are the codes persisted by GdprManager, so changing them
        // changes stored values.
        int code = 2;   // return 2 for undefined handling
        switch (this){
            case FALSE: code = 0; break;
            case TRUE: code = 1; break;
            default: break;
        }
        return code;
    }

    /**
     * Returns a string representation for this consent state
     */
    @Override public final String toString()
    {
        // Gives the code, for example "1" for TRUE.
        return String.valueOf(getCode());
    }
}
