/*
 * Describes a subscription offer on top of Product as an abstract value type; its immutable
 * implementation and Gson adapter are generated from these annotations, the adapter filling a
 * builder field by field, while helper methods here derive a monthly price and an ordering from
 * billingPeriod.
 */
package com.obbevio.api.v1.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.obbevio.annotations.TaggedImmutableStyle;

import java.util.Comparator;

import org.immutables.gson.Gson;
import org.immutables.value.Value;

@Value.Immutable
@Gson.TypeAdapters(nullAsDefault = true, metainfService = false)
@TaggedImmutableStyle
public abstract class VipProduct extends Product {

  private static final int DEFAULT_OFFER_IDX = 0;
  private static final int DEFAULT_PRICING_PHASE_IDX = 0;

  @SerializedName("formattedMonthlyPrice")
  public abstract String formattedMonthlyPrice();

  @SerializedName("billingPeriod")
  public abstract int billingPeriod();

  @SerializedName("originalTotal")
  public abstract float originalPrice();

  @SerializedName("percentSaved")
  public abstract int percentSaved();

  @Nullable
  @Value.Default
  public String discountText() {
    return null;
  }

  @Value.Default
  public int offerIdx() {
    return DEFAULT_OFFER_IDX;
  }

  @Value.Default
  public int pricingPhase() {
    return DEFAULT_PRICING_PHASE_IDX;
  }

  /**
   * Orders offers by billingPeriod, shortest first.
   */
  public static Comparator<VipProduct> sortByMonthsAsc() {
    return (a, b) -> {
      int aBillingPeriod = a.billingPeriod();
      int bBillingPeriod = b.billingPeriod();

      return aBillingPeriod - bBillingPeriod;
    };
  }

  /**
   * Divides the local price when localPriceMicros is zero or more, otherwise price; for example, a
   * price of 60 over a billingPeriod of 12 gives 5.
   */
  public float pricePerMonth() {
    if (localPriceMicros() >= 0) {
      return getLocalPrice() / billingPeriod();
    }
    return price() / billingPeriod();
  }

  public String formattedPricePerMonth() {
    return format(pricePerMonth());
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The generated reader calls builder(), so this subclass is what it fills.
   */
  public static class Builder extends ImmutableVipProduct.Builder {}
}
