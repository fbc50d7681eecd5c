/*
 * Holds the sixteen values of a VipProduct and can only be made by the nested Builder. The Builder
 * tracks seven required attributes in a bitmask that build() checks, and seven optional ones with
 * a flag each. At construction, an optional attribute takes the builder's value when its flag is
 * set; otherwise it takes the value that VipProduct's own method gives. type and currency have
 * neither a mask bit nor a flag and stay null when unset. toString shows only id, googleId, price
 * and billingPeriod.
 */
package com.obbevio.api.v1.model;

import androidx.annotation.Nullable;

/**
 * Immutable implementation of {@link VipProduct}, made by its builder.
 */
public final class ImmutableVipProduct extends VipProduct {
  public final String id;
  @Nullable public final Product.Type type;
  public final String googleId;
  public final float price;
  @Nullable public final String currency;
  public final boolean isChaseEnabled;
  public final boolean isGoogleEnabled;
  public final boolean isPaypalEnabled;
  public final long localPriceMicros;
  public final String formattedMonthlyPrice;
  public final int billingPeriod;
  public final float originalPrice;
  public final int percentSaved;
  @Nullable public final String discountText;
  public final int offerIdx;
  public final int pricingPhase;

  /**
   * Runs only from build(), after every required bit has been cleared. The defaults go through
   * super.x(), which calls VipProduct's implementation rather than this class's overriding getter.
   * That getter would return the field not yet assigned here: false, 0 or null.
   */
  private ImmutableVipProduct(Builder builder) {
    this.id = builder.id;
    this.type = builder.type;
    this.googleId = builder.googleId;
    this.price = builder.price;
    this.currency = builder.currency;
    this.isChaseEnabled = builder.isChaseEnabledSet ? builder.isChaseEnabled : super.isChaseEnabled();
    this.isGoogleEnabled = builder.isGoogleEnabledSet ? builder.isGoogleEnabled : super.isGoogleEnabled();
    this.isPaypalEnabled = builder.isPaypalEnabledSet ? builder.isPaypalEnabled : super.isPaypalEnabled();
    this.localPriceMicros = builder.localPriceMicrosSet ? builder.localPriceMicros : super.localPriceMicros();
    this.formattedMonthlyPrice = builder.formattedMonthlyPrice;
    this.billingPeriod = builder.billingPeriod;
    this.originalPrice = builder.originalPrice;
    this.percentSaved = builder.percentSaved;
    this.discountText = builder.discountTextSet ? builder.discountText : super.discountText();
    this.offerIdx = builder.offerIdxSet ? builder.offerIdx : super.offerIdx();
    this.pricingPhase = builder.pricingPhaseSet ? builder.pricingPhase : super.pricingPhase();
  }

  @Override public String id() { return id; }
  @Override @Nullable public Product.Type type() { return type; }
  @Override public String googleId() { return googleId; }
  @Override public float price() { return price; }
  @Override @Nullable public String currency() { return currency; }
  @Override public boolean isChaseEnabled() { return isChaseEnabled; }
  @Override public boolean isGoogleEnabled() { return isGoogleEnabled; }
  @Override public boolean isPaypalEnabled() { return isPaypalEnabled; }
  @Override public long localPriceMicros() { return localPriceMicros; }
  @Override public String formattedMonthlyPrice() { return formattedMonthlyPrice; }
  @Override public int billingPeriod() { return billingPeriod; }
  @Override public float originalPrice() { return originalPrice; }
  @Override public int percentSaved() { return percentSaved; }
  @Override @Nullable public String discountText() { return discountText; }
  @Override public int offerIdx() { return offerIdx; }
  @Override public int pricingPhase() { return pricingPhase; }

  @Override
  public String toString() {
    return "VipProduct{id=" + id + ", googleId=" + googleId + ", price=" + price
        + ", billingPeriod=" + billingPeriod + "}";
  }

  /**
   * Builds an {@link ImmutableVipProduct}. The attributes without a default must be set:
   * id, googleId, price, formattedMonthlyPrice, billingPeriod, originalPrice and percentSaved.
   */
  public static class Builder {
    /**
     * There is one bit per required attribute. Together the seven bits make 0x7f (1+2+4+8+16+32+64
     * = 127), the value initBits starts from.
     */
    private static final int INIT_ID = 0x1;
    private static final int INIT_GOOGLE_ID = 0x2;
    private static final int INIT_PRICE = 0x4;
    private static final int INIT_FORMATTED_MONTHLY_PRICE = 0x8;
    private static final int INIT_BILLING_PERIOD = 0x10;
    private static final int INIT_ORIGINAL_PRICE = 0x20;
    private static final int INIT_PERCENT_SAVED = 0x40;
    /**
     * A set bit means that attribute is still missing. Each required setter clears its own bit,
     * and build() needs all seven cleared. Setting an attribute twice keeps the last value and
     * leaves the bit cleared.
     */
    private int initBits = 0x7f;

    private String id;
    @Nullable private Product.Type type;
    private String googleId;
    private float price;
    @Nullable private String currency;
    private boolean isChaseEnabled;
    /**
     * The Set flags tell an explicit false, 0 or null apart from unset, so the constructor knows
     * whether to fall back to the default.
     */
    private boolean isChaseEnabledSet;
    private boolean isGoogleEnabled;
    private boolean isGoogleEnabledSet;
    private boolean isPaypalEnabled;
    private boolean isPaypalEnabledSet;
    private long localPriceMicros;
    private boolean localPriceMicrosSet;
    private String formattedMonthlyPrice;
    private int billingPeriod;
    private float originalPrice;
    private int percentSaved;
    @Nullable private String discountText;
    private boolean discountTextSet;
    private int offerIdx;
    private boolean offerIdxSet;
    private int pricingPhase;
    private boolean pricingPhaseSet;

    public Builder() {
    }

    public final Builder id(String id) {
      // A null id throws before anything changes. The bit then stays set, so build() still fails
      // unless id is later set properly.
      if (id == null) throw new NullPointerException("id");
      this.id = id;
      initBits &= ~INIT_ID;
      return this;
    }

    public final Builder type(@Nullable Product.Type type) {
      this.type = type;
      return this;
    }

    public final Builder googleId(String googleId) {
      if (googleId == null) throw new NullPointerException("googleId");
      this.googleId = googleId;
      initBits &= ~INIT_GOOGLE_ID;
      return this;
    }

    public final Builder price(float price) {
      // Any float counts, 0 included; only the cleared bit records that price was given.
      this.price = price;
      initBits &= ~INIT_PRICE;
      return this;
    }

    public final Builder currency(@Nullable String currency) {
      this.currency = currency;
      return this;
    }

    public final Builder isChaseEnabled(boolean isChaseEnabled) {
      this.isChaseEnabled = isChaseEnabled;
      isChaseEnabledSet = true;
      return this;
    }

    public final Builder isGoogleEnabled(boolean isGoogleEnabled) {
      this.isGoogleEnabled = isGoogleEnabled;
      isGoogleEnabledSet = true;
      return this;
    }

    public final Builder isPaypalEnabled(boolean isPaypalEnabled) {
      this.isPaypalEnabled = isPaypalEnabled;
      isPaypalEnabledSet = true;
      return this;
    }

    public final Builder localPriceMicros(long localPriceMicros) {
      this.localPriceMicros = localPriceMicros;
      localPriceMicrosSet = true;
      return this;
    }

    public final Builder formattedMonthlyPrice(String formattedMonthlyPrice) {
      if (formattedMonthlyPrice == null) throw new NullPointerException("formattedMonthlyPrice");
      this.formattedMonthlyPrice = formattedMonthlyPrice;
      initBits &= ~INIT_FORMATTED_MONTHLY_PRICE;
      return this;
    }

    public final Builder billingPeriod(int billingPeriod) {
      this.billingPeriod = billingPeriod;
      initBits &= ~INIT_BILLING_PERIOD;
      return this;
    }

    public final Builder originalPrice(float originalPrice) {
      this.originalPrice = originalPrice;
      initBits &= ~INIT_ORIGINAL_PRICE;
      return this;
    }

    public final Builder percentSaved(int percentSaved) {
      this.percentSaved = percentSaved;
      initBits &= ~INIT_PERCENT_SAVED;
      return this;
    }

    public final Builder discountText(@Nullable String discountText) {
      // Setting discountText to null still marks it as set, so the built product gets null rather
      // than the default.
      this.discountText = discountText;
      discountTextSet = true;
      return this;
    }

    public final Builder offerIdx(int offerIdx) {
      this.offerIdx = offerIdx;
      offerIdxSet = true;
      return this;
    }

    public final Builder pricingPhase(int pricingPhase) {
      this.pricingPhase = pricingPhase;
      pricingPhaseSet = true;
      return this;
    }

    /**
     * @throws IllegalStateException if a required attribute was not set
     */
    public ImmutableVipProduct build() {
      // For example, with every required setter called except percentSaved, initBits is 0x40, not
      // 0, so this throws without naming the missing attribute.
      if (initBits != 0) {
        throw new IllegalStateException("Cannot build VipProduct, some of required attributes are not set");
      }
      return new ImmutableVipProduct(this);
    }
  }
}
