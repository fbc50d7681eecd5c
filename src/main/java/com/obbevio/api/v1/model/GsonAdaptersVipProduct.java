package com.obbevio.api.v1.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.immutables.value.Generated;

@Generated(from = "com.obbevio.api.v1.model", generator = "Gsons")
public final class GsonAdaptersVipProduct implements TypeAdapterFactory {
  @Override
  @SuppressWarnings("unchecked")
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    Class<?> rawType = type.getRawType();
    if (rawType == VipProduct.class || rawType == ImmutableVipProduct.class) {
      return (TypeAdapter<T>) new VipProductTypeAdapter(gson);
    }
    return null;
  }
  @Override
  public String toString() {
    return "GsonAdaptersVipProduct(VipProduct)";
  }
  @Generated(from = "VipProduct", generator = "Gsons")
  public static class VipProductTypeAdapter extends TypeAdapter<VipProduct> {
    public final TypeAdapter<Product.Type> typeAdapter;
    public final Product.Type typeTypeSample = null;
    public VipProductTypeAdapter(Gson gson) {
      this.typeAdapter = gson.getAdapter(Product.Type.class);
    }
    @Override
    public void write(JsonWriter out, VipProduct instance) throws IOException {
      if (instance == null) {
        out.nullValue();
      } else {
        out.beginObject();
        // field id
        {
          out.name("id");
          out.value(instance.id());
        }
        // field type
        {
          out.name("type");
          typeAdapter.write(out, instance.type());
        }
        // field googleId
        {
          out.name("googleProductId");
          out.value(instance.googleId());
        }
        // field price
        {
          out.name("price");
          out.value(instance.price());
        }
        // field currency
        {
          String $field = null;
          $field = instance.currency();
          if ($field != null) {
            out.name("currency");
            out.value($field);
          } else if (out.getSerializeNulls()) {
            out.name("currency");
            out.nullValue();
          }
        }
        // field isChaseEnabled
        {
          out.name("chaseEnabled");
          out.value(instance.isChaseEnabled());
        }
        // field isGoogleEnabled
        {
          out.name("googleEnabled");
          out.value(instance.isGoogleEnabled());
        }
        // field isPaypalEnabled
        {
          out.name("paypalEnabled");
          out.value(instance.isPaypalEnabled());
        }
        // field localPriceMicros
        {
          out.name("localPriceMicros");
          out.value(instance.localPriceMicros());
        }
        // field formattedMonthlyPrice
        {
          out.name("formattedMonthlyPrice");
          out.value(instance.formattedMonthlyPrice());
        }
        // field billingPeriod
        {
          out.name("billingPeriod");
          out.value(instance.billingPeriod());
        }
        // field originalPrice
        {
          out.name("originalTotal");
          out.value(instance.originalPrice());
        }
        // field percentSaved
        {
          out.name("percentSaved");
          out.value(instance.percentSaved());
        }
        // field discountText
        {
          String $field = null;
          $field = instance.discountText();
          if ($field != null) {
            out.name("discountText");
            out.value($field);
          } else if (out.getSerializeNulls()) {
            out.name("discountText");
            out.nullValue();
          }
        }
        // field offerIdx
        {
          out.name("offerIdx");
          out.value(instance.offerIdx());
        }
        // field pricingPhase
        {
          out.name("pricingPhase");
          out.value(instance.pricingPhase());
        }
        out.endObject();
      }
    }
    @Override
    public VipProduct read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      VipProduct.Builder builder = VipProduct.builder();
      in.beginObject();
      while (in.hasNext()) {
        String name = in.nextName();
        switch (name.charAt(0)) {
        case 'i':
          if ("id".equals(name)) {
            builder.id(in.nextString());
            continue;
          }
          break;
        case 't':
          if ("type".equals(name)) {
            if (in.peek() == JsonToken.NULL) {
              in.nextNull();
            } else {
              builder.type(typeAdapter.read(in));
            }
            continue;
          }
          break;
        case 'g':
          if ("googleProductId".equals(name)) {
            builder.googleId(in.nextString());
            continue;
          }
          if ("googleEnabled".equals(name)) {
            if (in.peek() == JsonToken.NULL) {
              in.nextNull();
            } else {
              builder.isGoogleEnabled(in.nextBoolean());
            }
            continue;
          }
          break;
        case 'p':
          if ("price".equals(name)) {
            builder.price((float) in.nextDouble());
            continue;
          }
          if ("paypalEnabled".equals(name)) {
            if (in.peek() == JsonToken.NULL) {
              in.nextNull();
            } else {
              builder.isPaypalEnabled(in.nextBoolean());
            }
            continue;
          }
          if ("percentSaved".equals(name)) {
            builder.percentSaved(in.nextInt());
            continue;
          }
          if ("pricingPhase".equals(name)) {
            if (in.peek() == JsonToken.NULL) {
              in.nextNull();
            } else {
              builder.pricingPhase(in.nextInt());
            }
            continue;
          }
          break;
        case 'c':
          if ("currency".equals(name)) {
            if (in.peek() == JsonToken.NULL) {
              in.nextNull();
            } else {
              builder.currency(in.nextString());
            }
            continue;
          }
          if ("chaseEnabled".equals(name)) {
            if (in.peek() == JsonToken.NULL) {
              in.nextNull();
            } else {
              builder.isChaseEnabled(in.nextBoolean());
            }
            continue;
          }
          break;
        case 'l':
          if ("localPriceMicros".equals(name)) {
            if (in.peek() == JsonToken.NULL) {
              in.nextNull();
            } else {
              builder.localPriceMicros(in.nextLong());
            }
            continue;
          }
          break;
        case 'f':
          if ("formattedMonthlyPrice".equals(name)) {
            builder.formattedMonthlyPrice(in.nextString());
            continue;
          }
          break;
        case 'b':
          if ("billingPeriod".equals(name)) {
            builder.billingPeriod(in.nextInt());
            continue;
          }
          break;
        case 'o':
          if ("originalTotal".equals(name)) {
            builder.originalPrice((float) in.nextDouble());
            continue;
          }
          if ("offerIdx".equals(name)) {
            if (in.peek() == JsonToken.NULL) {
              in.nextNull();
            } else {
              builder.offerIdx(in.nextInt());
            }
            continue;
          }
          break;
        case 'd':
          if ("discountText".equals(name)) {
            if (in.peek() == JsonToken.NULL) {
              in.nextNull();
              builder.discountText((String) null);
            } else {
              builder.discountText(in.nextString());
            }
            continue;
          }
          break;
        default:
        }
        in.skipValue();
      }
      in.endObject();
      return builder.build();
    }
  }
}
