/*
 * Writes a Boolean as varint 1 or 0 and reads it back, accepting only those two numbers.
 */
package app.ads;

import com.meetme.mopub.ProtoWriter;

import java.io.IOException;

public final class BooleanAdapter extends TypeAdapter2 {
   public BooleanAdapter() {
      super(Boolean.class, 1);
   }

   @Override
   public final int computeSize(Object value) {
      Boolean flag = (Boolean)value;
      // A varint of 0 or 1 fits in one byte, so the size is the same whatever the value.
      return 1;
   }

   @Override
   public final Object read(ValueReader reader) {
      try {
         int value = reader.nextInt();
         if (value == 0) {
            return Boolean.FALSE;
         } else if (value == 1) {
            return Boolean.TRUE;
         } else {
            // For example, 2 gives "Invalid boolean value 0x02". The checked IOException escapes
            // through rethrow even though read declares no exception, as does anything thrown by
            // nextInt.
            throw new IOException(String.format("Invalid boolean value 0x%02x", value));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public final void write(ProtoWriter writer, Object value) {
      writer.writeVarint((Boolean)value ? 1 : 0);
   }

   // Rethrows any throwable, checked or not, without wrapping it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
