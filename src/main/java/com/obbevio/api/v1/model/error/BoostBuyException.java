package com.obbevio.api.v1.model.error;

/**
 * A failed boost purchase: the server's error together with the boost's duration and price.
 */
public class BoostBuyException extends TaggedError {
    private final long duration;
    private final long price;

    public BoostBuyException(TaggedError error, long duration, long price) {
        super(error.getCode(), error.getMessage(), error.getData());
        this.duration = duration;
        this.price = price;
    }

    /**
     * The boost's duration, in seconds.
     */
    public long getDuration() {
        return duration;
    }

    public long getPrice() {
        return price;
    }
}
