package ads;

/**
 * Enumeration to describe a user segment in business context
 */
public enum UserSegment
{
    // segment of user monetization
    NON_PAYER, PAYER, VIP, UNKNOWN;

    /**
     * Returns the segment code to be used as code to store user segment
     *
     * @return code of segment
     */
    public final int getCode()
    {
        // Codes 0 to 2 are what gets stored; UNKNOWN gives -1, and loading maps any unmatched code
        // back to UNKNOWN.
        int code = -1;   // return -1 for undefined handling
        switch (this){
            case NON_PAYER: code = 0; break;
            case PAYER: code = 1; break;
            case VIP: code = 2; break;
            default: break;
        }
        return code;
    }

    /**
     * Returns a string representation for this user segment
     */
    @Override public final String toString()
    {
        return String.valueOf(getCode());
    }
}
