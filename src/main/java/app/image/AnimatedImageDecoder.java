/*
 * Decodes animated images for Glide in one of two modes chosen by kind: 0 takes a ByteBuffer
 * source, and any other value takes an InputStream. handles() detects the image type with the
 * parser list held in the DispatchHolder's primary field, and for streams also the w4.k_2 in its
 * secondary field. decode() wraps the source in an ImageDecoder.Source and passes it to
 * DispatchHolder.decodeAnimated.
 */
package app.image;

import android.graphics.ImageDecoder;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import t4.ImageHeaderParserUtils;
import t4.ResourceDecoder;

import v4.Resource;

import w0.ByteBufferReader;

public final class AnimatedImageDecoder implements ResourceDecoder {
   public final int kind;
   public final DispatchHolder holder;

   public AnimatedImageDecoder(DispatchHolder holder, int kind) {
      this.kind = kind;
      this.holder = holder;
   }

   @Override
   public Resource decode(Object source, 
         int width, 
         int height, 
         t4.p_2 options) throws IOException {
      // Kind 0 expects a ByteBuffer source and any other kind an InputStream, which goes through
      // p5.b_2.b before ImageDecoder.createSource. A source of the other type fails with
      // ClassCastException.
      switch(this.kind) {
      case 0:
         ImageDecoder.Source bufferSource = ImageDecoder.createSource((ByteBuffer)source);
         return DispatchHolder.decodeAnimated(bufferSource, width, height, options);
      default:
         ImageDecoder.Source streamSource = ImageDecoder.createSource(p5.b_2.b((InputStream)source));
         return DispatchHolder.decodeAnimated(streamSource, width, height, options);
      }
   }

   @Override
   public boolean handles(Object source, t4.p_2 options) throws IOException {
      boolean result = false;
      ImageHeaderParser.ImageType type;
      switch(this.kind) {
      case 0:
         ByteBuffer buffer = (ByteBuffer)source;
         List bufferParsers = (List)this.holder.primary;
         ImageHeaderParser.ImageType bufferType;
         // A null buffer is typed UNKNOWN without consulting the parsers, so handles returns false
         // for it.
         if (buffer == null) {
            bufferType = ImageHeaderParser.ImageType.UNKNOWN;
         } else {
            bufferType = ImageHeaderParserUtils.d(bufferParsers, new ByteBufferReader(buffer));
         }

         type = bufferType;
         break;
      default:
         InputStream stream = (InputStream)source;
         List streamParsers = (List)this.holder.primary;
         type = ImageHeaderParserUtils.c((w4.k_2)this.holder.secondary, stream, streamParsers);
      }

      // Animated WebP is accepted on any SDK, but animated AVIF only from API 31. For example, an
      // AVIF on API 30 gives false, and every other type gives false.
      if (type == ImageHeaderParser.ImageType.ANIMATED_WEBP) {
         return true;
      } else if (Build.VERSION.SDK_INT >= 31 && type == ImageHeaderParser.ImageType.ANIMATED_AVIF) {
         result = true;
      }

      return result;
   }
}
