/*
 * One mutable holder class serves many unrelated roles. Each constructor sets kind and fills
 * primary and secondary with the objects one role needs, and each method casts those two fields to
 * the types it expects. Apart from a(), no method checks kind, so a method may only be called on
 * an instance built for it; any other pairing fails with ClassCastException or works on the wrong
 * data. Roles include a pack-by-pack timestamp search, a section reader that registers pids,
 * caption track setup, a base and backup file pair, a lazily built backend-factory map, a
 * request-manager cache keyed by Lifecycle, and size providers for an
 * ExtendedFloatingActionButton.
 */
package app.image;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.criteo.publisher.f0.j_2;
import com.criteo.publisher.n0.q_2;
import com.criteo.publisher.v_2;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.exoplayer2.Format;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;

import app.media.n1_2;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import l8.f0_2;

import l9.m_2;
import l9.p_2;

import network.o_2;

import pb.k_2;

import s1.s0_2;

import u8.e0_2;
import u8.x_2;

import x9.j0_2;
import x9.l_2;

import z9.d0_2;
import z9.m0_2;
import z9.p0_2;

public final class DispatchHolder implements i5.s_2, p5.i_2, n5.f_2, v_2, sj.a_2, l8.e_2, u8.a0_2, j0_2, p_2, ma.h_2, ta.i_2, OnApplyWindowInsetsListener, pb.a_2 {
   /**
    * Only a() reads kind in this class; every other method relies on the caller having used a
    * matching constructor.
    */
   public int kind;
   public Object primary;
   public Object secondary;

   public DispatchHolder(int kind, Object primary, Object secondary) {
      this.kind = kind;
      this.primary = primary;
      this.secondary = secondary;
   }

   /**
    * Kind 14: primary starts as an empty HashSet and secondary stays null, matching
    * notifyDrmSessionsError, which treats primary as a Set.
    */
   public DispatchHolder() {
      this.kind = 14;
      this.primary = new HashSet();
   }

   /**
    * Kind 3: getOrCreate caches one request manager per Lifecycle in the primary map and builds
    * missing ones with the factory in secondary.
    */
   public DispatchHolder(i5.q_2 factory) {
      this.kind = 3;
      this.primary = new HashMap();
      this.secondary = factory;
   }

   /**
    * Kind 18: c() reuses the 4-byte array in primary as scratch for each 4-byte entry and
    * registers new pids on the extractor in secondary.
    */
   public DispatchHolder(e0_2 extractor) {
      this.kind = 18;
      this.secondary = extractor;
      this.primary = new z9.c0_2(new byte[4], 4);
   }

   /**
    * Takes the same three values as the (kind, primary, secondary) constructor but in (secondary,
    * primary, kind) order. For example, new DispatchHolder(x, list, 19) stores list in primary and
    * x in secondary, which is the order h(), e() and getOrCreate rely on.
    */
   public DispatchHolder(final Object secondary, final Object primary, final int kind) {
      this.kind = kind;
      this.secondary = secondary;
      this.primary = primary;
   }

   /**
    * Kind 13: notifyListener posts to the Handler in primary, and a null Handler makes it skip
    * posting.
    */
   public DispatchHolder(Handler handler, n1_2 listener) {
      this.kind = 13;
      this.primary = handler;
      this.secondary = listener;
   }

   /**
    * Kind 24: the check lower.a <= upper.a is passed to b_2.a before either bound is stored.
    */
   public DispatchHolder(la.f_2 lower, la.f_2 upper) {
      this.kind = 24;
      androidx.core.util.b_2.a(lower.a <= upper.a);
      this.primary = lower;
      this.secondary = upper;
   }

   /**
    * Kind 12: secondary gets a new SparseArray holding, in flags order, the output registered for
    * each type that flags lists. For example, flags listing types 2 and 5 copies only
    * outputsByType entries 2 and 5. A type with no entry yields null, and output.getClass() then
    * throws NullPointerException here, at construction.
    */
   public DispatchHolder(z9.l_2 flags, SparseArray outputsByType) {
      this.kind = 12;
      this.primary = flags;
      SparseArray outputs = new SparseArray(flags.b());

      for(int index = 0; index < flags.b(); ++index) {
         int type = flags.a(index);
         f8.n_2 output = (f8.n_2)outputsByType.get(type);
         output.getClass();
         outputs.append(type, output);
      }

      this.secondary = outputs;
   }

   /**
    * Kind 16: a(input, target) reads through the buffer in secondary and adjusts every timestamp
    * it finds with the m0_2 in primary.
    */
   public DispatchHolder(m0_2 timestampAdjuster) {
      this.kind = 16;
      this.primary = timestampAdjuster;
      this.secondary = new d0_2();
   }

   /**
    * The int argument is ignored, so the result is identical to the one-argument constructor.
    */
   public DispatchHolder(m0_2 timestampAdjuster, int unused) {
      this(timestampAdjuster);
   }

   /**
    * Kind 8: looks up the named field declared on Throwable and makes it accessible. If that
    * throws, h6.j_2.a is called and secondary holds null, which setThrowableField later treats as
    * a no-op.
    */
   public DispatchHolder(String fieldName) {
      this.kind = 8;
      this.primary = fieldName;
      AccessibleObject field;
      try {
         field = Throwable.class.getDeclaredField(fieldName);
         field.setAccessible(true);
      } catch (Throwable e) {
         h6.j_2.a("ThrowableInternal");
         field = null;
      }

      this.secondary = field;
   }

   /**
    * Kind 17: secondary is an array with one slot per format, filled by configureCaptionFormats at
    * matching indexes.
    */
   public DispatchHolder(List formats) {
      this.kind = 17;
      this.primary = formats;
      this.secondary = new f0_2[formats.size()];
   }

   /**
    * Kind 23: pairs a file with a sibling path formed by appending .bak, so /x/state pairs with
    * /x/state.bak; openFile and openAtomicFile move data between the two.
    */
   public DispatchHolder(File baseFile) {
      this.kind = 23;
      this.primary = baseFile;
      this.secondary = new File(String.valueOf(baseFile.getPath()).concat(".bak"));
   }

   /**
    * Kind 11: secondary starts null, so the first loadBackendFactory call builds and caches the
    * name map.
    */
   public DispatchHolder(Context context) {
      this.kind = 11;
      this.secondary = null;
      this.primary = context;
   }

   /**
    * Decodes with a b5.b_2 listener built from the requested width, height and options. The result
    * must be an AnimatedImageDrawable, which is wrapped in c5.j0_2 with 2; any other drawable
    * throws IOException naming it.
    */
   public static c5.j0_2 decodeAnimated(ImageDecoder.Source source, int width, int height, t4.p_2 options) throws IOException {
      Drawable drawable = ImageDecoder.decodeDrawable(source, new b5.b_2(width, height, options));
      if (drawable instanceof AnimatedImageDrawable) {
         c5.j0_2 resource = new c5.j0_2((AnimatedImageDrawable)drawable, 2);
         return resource;
      } else {
         throw new IOException("Received unexpected drawable type for animated image, failing: " + drawable);
      }
   }

   /**
    * Searches forward from the input's current position for the pack whose adjusted timestamp
    * brackets targetTimestamp. The window is min(20000, l() - position) bytes, so position 5000
    * with l() 12000 gives 7000, and it is read into the buffer in secondary. Offsets found in the
    * buffer are relative to position, so each returned offset adds position back.
    */
   @Override
   public final l1.d_2 a(l8.n_2 input, long targetTimestamp) throws IOException {
      long position = input.getPosition();
      int bytesToSearch = (int)Math.min(20000L, input.l() - position);
      ((d0_2)this.secondary).w(bytesToSearch);
      input.c(0, bytesToSearch, ((d0_2)this.secondary).a);
      d0_2 buffer = (d0_2)this.secondary;
      int lastPackEnd = -1;
      // The value -9223372036854775807 marks that no timestamp has been read; it is compared
      // against both x_2.c's result and lastTimestamp.
      long lastTimestamp = -9223372036854775807L;
      int lastTimestampPosition = -1;

      while(true) {
         int limit = buffer.c;
         int start = buffer.b;
         // Fewer than 4 bytes left ends the search. If a timestamp was seen, the result carries
         // -2, that timestamp, and the end of the last skipped pack; if none was seen, it is
         // l1.d_2.e.
         if (limit - start < 4) {
            if (lastTimestamp != -9223372036854775807L) {
               return new l1.d_2(-2, lastTimestamp, position + lastPackEnd);
            }

            return l1.d_2.e;
         }

         // 442 is the pack start code
         if (n8.a_2.d(start, buffer.a) != 442) {
            // When there is no pack start code here, the loop calls A(1) and rescans from the new
            // read position.
            buffer.A(1);
            continue;
         }

         buffer.A(4);
         long scrTimestamp = x_2.c(buffer);
         if (scrTimestamp != -9223372036854775807L) {
            long adjustedTimestamp = ((m0_2)this.primary).b(scrTimestamp);
            // The first timestamp past the target decides the result. With no earlier timestamp,
            // the result is -1 with this timestamp and position; otherwise b() gets the offset
            // where the previous timestamp was read.
            if (adjustedTimestamp > targetTimestamp) {
               return lastTimestamp == -9223372036854775807L ? new l1.d_2(-1, adjustedTimestamp, position) : l1.d_2.b(position + lastTimestampPosition);
            }

            // A timestamp at or below the target but within 100000 of it returns b() at the
            // current read offset. For example, with target 500000, an adjusted 450000 gives
            // 550000 > 500000 and returns here, while 350000 is only recorded.
            if (100000L + adjustedTimestamp > targetTimestamp) {
               return l1.d_2.b(position + buffer.b);
            }

            lastTimestampPosition = buffer.b;
            lastTimestamp = adjustedTimestamp;
         }

         // skip to the end of the current pack
         int packLimit = buffer.c;
         skipPack: {
            // With under 10 bytes left, or any later length that runs past the data, z(packLimit)
            // jumps to the end, and the outer loop then stops on its 4-byte check.
            if (packLimit - buffer.b < 10) {
               buffer.z(packLimit);
            } else {
               buffer.A(9);
               // The stuffing length is the low three bits of p()'s value, so it ranges from 0 to
               // 7; for example, 0xFE gives 6.
               int stuffingLength = buffer.p() & 7;
               if (buffer.c - buffer.b < stuffingLength) {
                  buffer.z(packLimit);
               } else {
                  buffer.A(stuffingLength);
                  int headerLimit = buffer.c;
                  int headerStart = buffer.b;
                  if (headerLimit - headerStart >= 4) {
                     // 443 is the system header start code
                     if (n8.a_2.d(headerStart, buffer.a) == 443) {
                        buffer.A(4);
                        // After a system header, u() gives its length, and the header is skipped
                        // only if that many bytes remain.
                        int headerLength = buffer.u();
                        if (buffer.c - buffer.b < headerLength) {
                           buffer.z(packLimit);
                           break skipPack;
                        }

                        buffer.A(headerLength);
                     }

                     while(true) {
                        int packetLimit = buffer.c;
                        int packetStart = buffer.b;
                        if (packetLimit - packetStart < 4) {
                           break;
                        }

                        int startCode = n8.a_2.d(packetStart, buffer.a);
                        // The packet loop stops at the next pack (442), at 441, or at any value
                        // whose top three bytes are not 00 00 01. For example, 0x000001E0 >>> 8 is
                        // 1, so it is skipped as a packet.
                        if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                           break;
                        }

                        buffer.A(4);
                        if (buffer.c - buffer.b < 2) {
                           buffer.z(packLimit);
                           break;
                        }

                        int packetLength = buffer.u();
                        // Skips a packet body of u() bytes, clamped to the data limit so that a
                        // length past the window stops there.
                        buffer.z(Math.min(buffer.c, buffer.b + packetLength));
                     }
                  } else {
                     buffer.z(packLimit);
                  }
               }
            }
         }

         // Records the offset just past this pack, which is reported if the window runs out after
         // a timestamp was seen.
         lastPackEnd = buffer.b;
      }
   }

   /**
    * Kind 17: for each format in primary, calls idGenerator.a() and creates a track through
    * extractorOutput.g with id idGenerator.c() and 3. It then checks the MIME type, sets a Format
    * built from the source fields, and stores the track in secondary at the same index. The array
    * length must equal the list size.
    */
   public final void configureCaptionFormats(l8.p_2 extractorOutput, s0_2 idGenerator) {
      for(int index = 0; index < ((f0_2[])this.secondary).length; ++index) {
         idGenerator.a();
         f0_2 output = extractorOutput.g(idGenerator.c(), 3);
         Format format = (Format)((List)this.primary).get(index);
         String mimeType = format.n;
         boolean isClosedCaption;
         // Only application/cea-608 and application/cea-708 count as closed captions for the
         // z9.a_2.b check.
         if (!"application/cea-608".equals(mimeType) && !"application/cea-708".equals(mimeType)) {
            isClosedCaption = false;
         } else {
            isClosedCaption = true;
         }

         String mimeTypeText = String.valueOf(mimeType);
         String message;
         if (mimeTypeText.length() != 0) {
            message = "Invalid closed caption mime type provided: ".concat(mimeTypeText);
         } else {
            message = new String("Invalid closed caption mime type provided: ");
         }

         z9.a_2.b(isClosedCaption, message);
         String formatId = format.c;
         // A format without its own id takes idGenerator.b() instead.
         if (formatId == null) {
            formatId = idGenerator.b();
         }

         // Only the id, MIME type and the format's f, e, F and p fields are carried into the new
         // Format.
         e8.d0_2 builder = new e8.d0_2();
         builder.a = formatId;
         builder.k = mimeType;
         builder.d = format.f;
         builder.c = format.e;
         builder.C = format.F;
         builder.m = format.p;
         output.a(new Format(builder));
         ((f0_2[])this.secondary)[index] = output;
      }

   }

   /**
    * Kind 6 builds a j_2 from primary and secondary and wraps it with secondary again. Every other
    * kind treats both fields as pb.b_2 providers, calls each provider's a() on every call, and
    * builds an o_2 from the Context and k_2 they return.
    */
   @Override
   public final Object a() {
      switch(this.kind) {
      case 6:
         j_2 component = new j_2((io.adjoe.protection.c0_2)this.primary, (com.criteo.publisher.f0.d_2)this.secondary);
         return new androidx.appcompat.app.g(component, (com.criteo.publisher.f0.d_2)this.secondary);
      default:
         Object context = ((pb.b_2)this.primary).a();
         k_2 clock = (k_2)((pb.b_2)this.secondary).a();
         return new o_2((Context)context, clock);
      }
   }

   /**
    * Kind 13: posts a g8.k_2 carrying this holder and counters to the Handler in primary, so
    * delivery runs on that Handler's thread; nothing is posted when primary is null.
    */
   public final void notifyListener(i8.e_2 counters) {
      // makes updates to the counters from other threads visible
      synchronized(counters) {}

      Object handler = this.primary;
      if ((Handler)handler != null) {
         ((Handler)handler).post(new g8.k_2(this, counters, 0));
      }
   }

   /**
    * Does nothing; all three arguments are ignored.
    */
   @Override
   public final void b(m0_2 timestampAdjuster, l8.p_2 extractorOutput, s0_2 idGenerator) {   }

   /**
    * Kind 18: the first p() value must be 0 and the second must have bit 128 set, otherwise the
    * method returns unchanged. After A(6), the remaining bytes are read as 4-byte entries, so 12
    * bytes give 3 entries and any leftover under 4 bytes is ignored.
    */
   @Override
   public final void c(d0_2 sectionData) {
      if (sectionData.p() != 0) {
         return;
      }

      if ((sectionData.p() & 128) == 0) {
         return;
      }

      sectionData.A(6);
      int programCount = (sectionData.c - sectionData.b) / 4;

      for(int index = 0; index < programCount; ++index) {
         z9.c0_2 bits = (z9.c0_2)this.primary;
         // Each entry is copied into the 4-byte scratch array and read as 16, 3 and 13 bits, 32 in
         // all; for program number 0, the last 13 bits are passed over unused.
         sectionData.b(0, 4, bits.a);
         bits.j(0);
         int programNumber = ((z9.c0_2)this.primary).f(16);
         ((z9.c0_2)this.primary).l(3);
         if (programNumber == 0) {
            ((z9.c0_2)this.primary).l(13);
         } else {
            int pid = ((z9.c0_2)this.primary).f(13);
            // A pid already in extractor.g keeps its reader; only a new pid gets a u8.b0_2 and
            // raises the extractor's m by one.
            if (((e0_2)this.secondary).g.get(pid) == null) {
               e0_2 extractor = (e0_2)this.secondary;
               extractor.g.put(pid, new u8.b0_2(new u8.d0_2(extractor, pid)));
               ++((e0_2)this.secondary).m;
            }
         }
      }

      e0_2 extractor = (e0_2)this.secondary;
      // Key 0 is removed from g afterwards unless the extractor's a equals 2.
      if (extractor.a != 2) {
         extractor.g.remove(0);
      }
   }

   /**
    * Kind 8: writes value into the Throwable field found at construction. A null field does
    * nothing, and a failure in Field.set only triggers h6.j_2.a, so the caller never sees an
    * exception.
    */
   public final void setThrowableField(Serializable value, Throwable throwable) {
      try {
         Field field = (Field)this.secondary;
         if (field != null) {
            field.set(throwable, value);
         }
      } catch (Throwable e) {
         h6.j_2.a("ThrowableInternal");
      }
   }

   @Override
   public final void d() {
      d0_2 buffer = (d0_2)this.secondary;
      byte[] empty = p0_2.f;
      buffer.x(empty.length, empty);
   }

   /**
    * Delegates to q on the va.q0_2 in primary, passing a new x9.d0_2 constructed from the one in
    * secondary instead of the stored object itself.
    */
   @Override
   public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
      return ((va.q0_2)this.primary).q(view, insets, new x9.d0_2((x9.d0_2)this.secondary));
   }

   /**
    * Wraps the result of h() on the p_2 in secondary in a new kind-19 holder that keeps this
    * holder's primary list; e() does the same, so f() on the new holder applies that list.
    */
   @Override
   public final j0_2 h() {
      return new DispatchHolder(((p_2)this.secondary).h(), (List)this.primary, 19);
   }

   /**
    * Kind 11: maps a backend name to a new CctBackendFactory. The first call reads the meta-data
    * of the TransportBackendDiscovery service (128 is PackageManager.GET_META_DATA) and caches the
    * name-to-class map in secondary; later calls reuse it even if it is empty. A missing package
    * manager, service info or meta-data, or a NameNotFoundException, yields an empty map.
    */
   public final CctBackendFactory loadBackendFactory(String name) {
      if ((Map)this.secondary == null) {
         Context context = (Context)this.primary;
         BaseBundle metaData;
         try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
               ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), 128);
               if (serviceInfo != null) {
                  metaData = serviceInfo.metaData;
               } else {
                  metaData = null;
               }
            } else {
               metaData = null;
            }
         } catch (PackageManager.NameNotFoundException e) {
            metaData = null;
         }

         Map backends;
         if (metaData == null) {
            backends = Collections.emptyMap();
         } else {
            // entries "backend:<class>" list the backend names served by that class
            HashMap backendsByName = new HashMap();
            for (String key : metaData.keySet()) {
               Object value = metaData.get(key);
               if (value instanceof String && key.startsWith("backend:")) {
                  // Values are split on commas with limit -1, and each name is trimmed, with blank
                  // names dropped; the class name is the key after its 8-character prefix. For
                  // example, key backend:a.B with value "x, y" maps both x and y to a.B, and a
                  // name listed under two keys keeps the class of the key iterated last.
                  String[] names = ((String)value).split(",", -1);
                  for (String entry : names) {
                     String backendName = entry.trim();
                     if (!backendName.isEmpty()) {
                        backendsByName.put(backendName, key.substring(8));
                     }
                  }
               }
            }

            backends = backendsByName;
         }

         this.secondary = backends;
      }

      String className = (String)((Map)this.secondary).get(name);
      // An unknown name returns null. Otherwise the class is loaded and built through its
      // no-argument constructor, and any of the caught reflection exceptions also returns null; a
      // class that is not a CctBackendFactory makes asSubclass throw ClassCastException, which is
      // not caught.
      if (className == null) {
         return null;
      } else {
         try {
            CctBackendFactory factory = (CctBackendFactory)Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor().newInstance();
            return factory;
         } catch (ClassNotFoundException e) {
            String.format("Class %s is not found.", className);
         } catch (IllegalAccessException e) {
            String.format("Could not instantiate %s.", className);
         } catch (InstantiationException e) {
            String.format("Could not instantiate %s.", className);
         } catch (NoSuchMethodException e) {
            String.format("Could not instantiate %s", className);
         } catch (InvocationTargetException e) {
            String.format("Could not instantiate %s", className);
         }

         return null;
      }
   }

   /**
    * Serializes obj with the q_2 in primary; a null object or stream makes it do nothing.
    */
   @Override
   public final void toStream(Object obj, OutputStream outputStream) throws IOException {
      if(obj != null && outputStream != null) {
         ((q_2)this.primary).b(obj, outputStream);
      }
   }

   /**
    * Looks up the system service named connectivity from the Context in primary and casts it to
    * ConnectivityManager.
    */
   @Override
   public final Object get() {
      Object service = ((Context)this.primary).getSystemService("connectivity");
      return (ConnectivityManager)service;
   }

   @Override
   public final j0_2 e(l9.g multivariantPlaylist, m_2 previousPlaylist) {
      return new DispatchHolder(((p_2)this.secondary).e(multivariantPlaylist, previousPlaylist), (List)this.primary, 19);
   }

   /**
    * Parses through the j0_2 in secondary, then returns manifest.a(list) in place of the parsed
    * manifest only when the primary list is non-null and non-empty.
    */
   @Override
   public final Object f(Uri uri, l_2 input) throws IOException {
      f9.e_2 manifest = (f9.e_2)((j0_2)this.secondary).f(uri, input);
      List streamKeys = (List)this.primary;
      return streamKeys != null && !streamKeys.isEmpty() ? (f9.e_2)manifest.a((List)this.primary) : manifest;
   }

   /**
    * Each session receives error source 1 for a DRM error and 3 otherwise. secondary is cleared,
    * and the primary set is copied into an ImmutableList and emptied before any session's h()
    * runs. The loop therefore walks that copy, so each session present on entry is notified once
    * and sessions added during the callbacks are not.
    */
   public final void notifyDrmSessionsError(Exception error, boolean isDrmError) {
      byte errorSource;
      if (isDrmError) {
         errorSource = 1;
      } else {
         errorSource = 3;
      }

      this.secondary = null;
      ImmutableList sessions = ImmutableList.copyOf((Set)this.primary);
      ((Set)this.primary).clear();
      UnmodifiableListIterator iterator = sessions.listIterator(0);

      while(iterator.hasNext()) {
         ((com.google.android.exoplayer2.drm.a_2)iterator.next()).h(errorSource, error);
      }

   }

   /**
    * Kind 3: returns the request manager cached for lifecycle, creating it on the first call for
    * that lifecycle. A new manager is stored before the i5.n_2 listener is added and is started at
    * once only when isParentVisible; later calls return the cached one and ignore isParentVisible.
    */
   public final com.bumptech.glide.v_2 getOrCreate(Context context, com.bumptech.glide.d_2 glide, Lifecycle lifecycle, FragmentManager childFragmentManager, boolean isParentVisible) {
      p5.q_2.a();
      p5.q_2.a();
      com.bumptech.glide.v_2 requestManager = (com.bumptech.glide.v_2)((Map)this.primary).get(lifecycle);
      if (requestManager == null) {
         i5.l_2 lifecycleWrapper = new i5.l_2(lifecycle);
         // The factory receives a kind-2 holder with childFragmentManager in primary and this
         // holder in secondary, through the (secondary, primary, kind) constructor.
         requestManager = ((i5.q_2)this.secondary).a(glide, lifecycleWrapper, new DispatchHolder(this, childFragmentManager, 2), context);
         ((Map)this.primary).put(lifecycle, requestManager);
         lifecycleWrapper.b(new i5.n_2(this, lifecycle));
         if (isParentVisible) {
            requestManager.onStart();
         }
      }

      return requestManager;
   }

   /**
    * Takes a byte array of the given size from the w4.k_2 in secondary, or allocates a new one
    * when secondary is null.
    */
   public final byte[] obtainByteArray(int size) {
      Object pool = this.secondary;
      if ((w4.k_2)pool == null) {
         return new byte[size];
      }

      return (byte[])((w4.k_2)pool).d(byte[].class, size);
   }

   /**
    * Rebuilds an object of the class in secondary using the q_2 in primary; try-with-resources
    * closes the stream even when a() throws.
    */
   @Override
   public final Object from(byte[] bytes) throws IOException {
      try (ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes)) {
         return ((q_2)this.primary).a((Class)this.secondary, inputStream);
      }
   }

   /**
    * Kind 23: if the .bak file exists, the base is deleted and the backup renamed onto it before
    * the base is opened for reading, so a leftover backup takes precedence. With neither file
    * present, FileInputStream throws FileNotFoundException.
    */
   public final FileInputStream openFile() throws FileNotFoundException {
      if (((File)this.secondary).exists()) {
         ((File)this.primary).delete();
         ((File)this.secondary).renameTo((File)this.primary);
      }

      FileInputStream inputStream = new FileInputStream((File)this.primary);
      return inputStream;
   }

   /**
    * Before writing, an existing base is renamed to the backup when there is no backup yet. When a
    * backup already exists, the base is deleted instead, so the earlier backup is kept, and the
    * base is then opened as a z9.b_2.
    */
   public final z9.b_2 openAtomicFile() throws IOException {
      if (((File)this.primary).exists()) {
         if (!((File)this.secondary).exists()) {
            if (!((File)this.primary).renameTo((File)this.secondary)) {
               String basePath = String.valueOf((File)this.primary);
               String backupPath = String.valueOf((File)this.secondary);
               int baseLength = basePath.length();
               int backupLength = backupPath.length();
               new StringBuilder(baseLength + 37 + backupLength);
            }
         } else {
            ((File)this.primary).delete();
         }
      }

      z9.b_2 outputStream;
      try {
         outputStream = new z9.b_2((File)this.primary);
      } catch (FileNotFoundException e) {
         File parent = ((File)this.primary).getParentFile();
         if (parent != null && parent.mkdirs()) {
            try {
               outputStream = new z9.b_2((File)this.primary);
            } catch (FileNotFoundException retryError) {
               String path = String.valueOf((File)this.primary);
               int pathLength = path.length();
               StringBuilder message = new StringBuilder(pathLength + 16);
               throw new IOException(message.append("Couldn't create ").append(path).toString(), retryError);
            }
         } else {
            String path = String.valueOf((File)this.primary);
            int pathLength = path.length();
            StringBuilder message = new StringBuilder(pathLength + 16);
            throw new IOException(message.append("Couldn't create ").append(path).toString(), e);
         }
      }

      return outputStream;
   }

   @Override
   public final int getPaddingStart() {
      return ((ExtendedFloatingActionButton)this.secondary).z;
   }

   @Override
   public final int getPaddingEnd() {
      return ((ExtendedFloatingActionButton)this.secondary).A;
   }

   /**
    * Uses the ta.i_2 in primary when the button has no View parent or the parent's width is
    * WRAP_CONTENT (-2). Otherwise the result is the parent's width less its left and right padding
    * and the button's horizontal margins, so a parent 400 wide with padding 16 and 16 and margins
    * 8 and 8 gives 400 - 32 - 16 = 352.
    */
   @Override
   public final int getWidth() {
      if (!(((ExtendedFloatingActionButton)this.secondary).getParent() instanceof View)) {
         return ((ta.i_2)this.primary).getWidth();
      } else {
         View parent = (View)((ExtendedFloatingActionButton)this.secondary).getParent();
         ViewGroup.LayoutParams params = parent.getLayoutParams();
         if (params != null && params.width == -2) {
            return ((ta.i_2)this.primary).getWidth();
         } else {
            int paddingLeft = parent.getPaddingLeft();
            int paddingRight = parent.getPaddingRight();
            byte none = 0;
            int padding = paddingLeft + paddingRight + 0;
            params = ((ExtendedFloatingActionButton)this.secondary).getLayoutParams();
            int margins = none;
            if (params instanceof ViewGroup.MarginLayoutParams) {
               ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams)((ExtendedFloatingActionButton)this.secondary).getLayoutParams();
               margins = none;
               if (marginParams != null) {
                  margins = none + (marginParams.leftMargin + marginParams.rightMargin);
               }
            }

            return parent.getWidth() - margins - padding;
         }
      }
   }

   /**
    * Only H == -1 measures against the parent, as getWidth does but with top and bottom padding
    * and margins. Any H other than 0 or -2 is returned as it is, so H = 120 gives 120.
    */
   @Override
   public final int getHeight() {
      // -1 fills the parent; 0 and -2 wrap the content
      if (((ExtendedFloatingActionButton)this.secondary).H == -1) {
         if (!(((ExtendedFloatingActionButton)this.secondary).getParent() instanceof View)) {
            return ((ta.i_2)this.primary).getHeight();
         } else {
            View parent = (View)((ExtendedFloatingActionButton)this.secondary).getParent();
            ViewGroup.LayoutParams params = parent.getLayoutParams();
            if (params != null && params.height == -2) {
               return ((ta.i_2)this.primary).getHeight();
            } else {
               int padding = parent.getPaddingTop() + parent.getPaddingBottom() + 0;
               params = ((ExtendedFloatingActionButton)this.secondary).getLayoutParams();
               int margins = 0;
               if (params instanceof ViewGroup.MarginLayoutParams) {
                  ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams)((ExtendedFloatingActionButton)this.secondary).getLayoutParams();
                  margins = 0;
                  if (marginParams != null) {
                     margins = 0 + (marginParams.topMargin + marginParams.bottomMargin);
                  }
               }

               return parent.getHeight() - margins - padding;
            }
         }
      } else {
         int height;
         if (((ExtendedFloatingActionButton)this.secondary).H != 0 && ((ExtendedFloatingActionButton)this.secondary).H != -2) {
            height = ((ExtendedFloatingActionButton)this.secondary).H;
         } else {
            height = ((ta.i_2)this.primary).getHeight();
         }

         return height;
      }
   }

   /**
    * Width is always -1 (MATCH_PARENT), and height is H except that H == 0 becomes -2
    * (WRAP_CONTENT), so H = 0 gives (-1, -2).
    */
   @Override
   public final ViewGroup.LayoutParams getLayoutParams() {
      int height;
      if (((ExtendedFloatingActionButton)this.secondary).H == 0) {
         height = -2;
      } else {
         height = ((ExtendedFloatingActionButton)this.secondary).H;
      }

      return new ViewGroup.LayoutParams(-1, height);
   }

   /**
    * Wraps the Bitmap resource in a BitmapDrawable built with the resources of the adapter's d,
    * then returns what the n5.f_2 in primary answers for that drawable.
    */
   @Override
   public final boolean i(Object resource, n5.e_2 adapter) {
      Resources resources = ((m5.o_2)adapter).d.getResources();
      Bitmap bitmap = (Bitmap)resource;
      BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
      return ((n5.f_2)this.primary).i(drawable, adapter);
   }
}
