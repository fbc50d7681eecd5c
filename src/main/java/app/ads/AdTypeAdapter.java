/*
 * Encodes SessionType values as varints of their value field, and decodes the numbers 0 to 3 back
 * to APP, CAMPAIGN, CUSTOM and USAGES.
 */
package app.ads;

import com.meetme.mopub.ProtoWriter;

public final class AdTypeAdapter extends TypeAdapter2 {
   public AdTypeAdapter() {
      super(SessionType.class, 1);
   }

   @Override
   public final int computeSize(Object value) {
      return ProtoWriter.varintSize(((SessionType)value).value);
   }

   @Override
   public final Object read(ValueReader reader) {
      int value = reader.nextInt();
      SessionType type = null;
      switch(value) {
      case 0:
         type = SessionType.APP;
         break;
      case 1:
         type = SessionType.CAMPAIGN;
         break;
      case 2:
         type = SessionType.CUSTOM;
         break;
      case 3:
         type = SessionType.USAGES;
      }

      // Any other number, such as 4 or -1, leaves type null and throws an exception built from
      // this adapter's Java type and the raw number.
      if (type == null) {
         throw new com.tapjoy.internal.j7_2(this.javaType, value);
      } else {
         return type;
      }
   }

   @Override
   public final void write(ProtoWriter writer, Object value) {
      writer.writeVarint(((SessionType)value).value);
   }
}
