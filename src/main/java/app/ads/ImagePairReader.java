/*
 * Parses a JSON image entry into an ImagePair of an optional remote image URL plus optional
 * landscape and portrait points. read handles the outer object and calls readPoint for each
 * orientation. Each method calls expect(3) before its field loop and expect(4) after it, and skips
 * names it does not know.
 */
package app.ads;

import android.graphics.Point;
import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;

public final class ImagePairReader implements ValueParser {
   /**
    * Only the "offset" member yields a point. A missing x or y defaults to 0, a repeated offset
    * keeps the last one, and with no offset the result is null.
    */
   public static Point readPoint(JsonReader2 reader) {
      ((JsonTokenReader)reader).expect(3);
      Point point = null;

      while(reader.hasNext()) {
         if ("offset".equals(reader.nextName())) {
            JsonTokenReader tokenReader = (JsonTokenReader)reader;
            tokenReader.expect(3);

            int x = 0;
            int y = 0;
            while(reader.hasNext()) {
               String name = reader.nextName();
               if ("x".equals(name)) {
                  x = reader.nextInt();
               } else if ("y".equals(name)) {
                  y = reader.nextInt();
               } else {
                  reader.skipValue();
               }
            }

            tokenReader.expect(4);
            point = new Point(x, y);
         } else {
            reader.skipValue();
         }
      }

      ((JsonTokenReader)reader).expect(4);
      return point;
   }

   @Override
   public final Object read(JsonReader2 reader) throws MalformedURLException {
      ((JsonTokenReader)reader).expect(3);
      Point portrait = null;
      Point landscape = null;
      RemoteBitmap image = null;

      while(reader.hasNext()) {
         String name = reader.nextName();
         if ("image".equals(name)) {
            String url = reader.nextString();
            // An empty string leaves image null; a malformed non-empty URL throws
            // MalformedURLException out of read.
            if (!TextUtils.isEmpty(url)) {
               image = new RemoteBitmap(new URL(url));
            }
         } else if ("landscape".equals(name)) {
            landscape = readPoint(reader);
         } else if ("portrait".equals(name)) {
            portrait = readPoint(reader);
         } else {
            reader.skipValue();
         }
      }

      ((JsonTokenReader)reader).expect(4);
      // The constructor takes image first, then landscape, then portrait.
      return new ImagePair(image, landscape, portrait);
   }
}
