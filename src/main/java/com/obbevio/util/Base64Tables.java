/*
 * Builds a HashMap once, at class initialization, from a long chain of nested helper calls and
 * exposes it as alphabetMap. The chain lists 64 characters in the order digits, lowercase letters,
 * uppercase letters, '-' and '_', with the numbers 0 to 63 passed alongside them. The builder is
 * filled by those calls, turned into a map by its b() method and then copied into a plain HashMap.
 */
package com.obbevio.util;

import com.google.common.collect.b3_2;

import java.util.HashMap;

public final class Base64Tables {
   /**
    * Raw-typed, so reads return Object and callers cast the results; set once in the static block
    * below and never reassigned.
    */
   public static final HashMap alphabetMap;

   /**
    * Runs once, when the class is first initialized, for example on the first read of alphabetMap;
    * an exception here leaves the class unusable for the rest of the process.
    */
   static
   {
      // The builder is local, so its contents reach other code only through the copy made at the
      // end.
      com.google.common.collect.f1_2 builder =
              new com.google.common.collect.f1_2();
      // Java evaluates arguments before the call, so the innermost h(0, ...) runs first and the
      // calls run outward with 1, 2 and so on up to 62. Each call receives the builder, the result
      // of the call inside it and one more character, except the innermost, which takes both '0'
      // and '1'. The outermost c then receives the result of the call with 62 and the number 63.
      // Edits must keep the nesting balanced: each character closes exactly one h call, counted
      // from the inside out.
      builder.c(com.google.android.gms.internal.ads.a_2.h(62, builder,
              com.google.android.gms.internal.ads.a_2.h(61, builder,
              com.google.android.gms.internal.ads.a_2.h(60, builder,
              com.google.android.gms.internal.ads.a_2.h(59, builder,
              com.google.android.gms.internal.ads.a_2.h(58, builder,
              com.google.android.gms.internal.ads.a_2.h(57, builder,
              com.google.android.gms.internal.ads.a_2.h(56, builder,
              com.google.android.gms.internal.ads.a_2.h(55, builder,
              com.google.android.gms.internal.ads.a_2.h(54, builder,
              com.google.android.gms.internal.ads.a_2.h(53, builder,
              com.google.android.gms.internal.ads.a_2.h(52, builder,
              com.google.android.gms.internal.ads.a_2.h(51, builder,
              com.google.android.gms.internal.ads.a_2.h(50, builder,
              com.google.android.gms.internal.ads.a_2.h(49, builder,
              com.google.android.gms.internal.ads.a_2.h(48, builder,
              com.google.android.gms.internal.ads.a_2.h(47, builder,
              com.google.android.gms.internal.ads.a_2.h(46, builder,
              com.google.android.gms.internal.ads.a_2.h(45, builder,
              com.google.android.gms.internal.ads.a_2.h(44, builder,
              com.google.android.gms.internal.ads.a_2.h(43, builder,
              com.google.android.gms.internal.ads.a_2.h(42, builder,
              com.google.android.gms.internal.ads.a_2.h(41, builder,
              com.google.android.gms.internal.ads.a_2.h(40, builder,
              com.google.android.gms.internal.ads.a_2.h(39, builder,
              com.google.android.gms.internal.ads.a_2.h(38, builder,
              com.google.android.gms.internal.ads.a_2.h(37, builder,
              com.google.android.gms.internal.ads.a_2.h(36, builder,
              com.google.android.gms.internal.ads.a_2.h(35, builder,
              com.google.android.gms.internal.ads.a_2.h(34, builder,
              com.google.android.gms.internal.ads.a_2.h(33, builder,
              com.google.android.gms.internal.ads.a_2.h(32, builder,
              com.google.android.gms.internal.ads.a_2.h(31, builder,
              com.google.android.gms.internal.ads.a_2.h(30, builder,
              com.google.android.gms.internal.ads.a_2.h(29, builder,
              com.google.android.gms.internal.ads.a_2.h(28, builder,
              com.google.android.gms.internal.ads.a_2.h(27, builder,
              com.google.android.gms.internal.ads.a_2.h(26, builder,
              com.google.android.gms.internal.ads.a_2.h(25, builder,
              com.google.android.gms.internal.ads.a_2.h(24, builder,
              com.google.android.gms.internal.ads.a_2.h(23, builder,
              com.google.android.gms.internal.ads.a_2.h(22, builder,
              com.google.android.gms.internal.ads.a_2.h(21, builder,
              com.google.android.gms.internal.ads.a_2.h(20, builder,
              com.google.android.gms.internal.ads.a_2.h(19, builder,
              com.google.android.gms.internal.ads.a_2.h(18, builder,
              com.google.android.gms.internal.ads.a_2.h(17, builder,
              com.google.android.gms.internal.ads.a_2.h(16, builder,
              com.google.android.gms.internal.ads.a_2.h(15, builder,
              com.google.android.gms.internal.ads.a_2.h(14, builder,
              com.google.android.gms.internal.ads.a_2.h(13, builder,
              com.google.android.gms.internal.ads.a_2.h(12, builder,
              com.google.android.gms.internal.ads.a_2.h(11, builder,
              com.google.android.gms.internal.ads.a_2.h(10, builder,
              com.google.android.gms.internal.ads.a_2.h(9, builder,
              com.google.android.gms.internal.ads.a_2.h(8, builder,
              com.google.android.gms.internal.ads.a_2.h(7, builder,
              com.google.android.gms.internal.ads.a_2.h(6, builder,
              com.google.android.gms.internal.ads.a_2.h(5, builder,
              com.google.android.gms.internal.ads.a_2.h(4, builder,
              com.google.android.gms.internal.ads.a_2.h(3, builder,
              com.google.android.gms.internal.ads.a_2.h(2, builder,
              com.google.android.gms.internal.ads.a_2.h(1, builder,
              com.google.android.gms.internal.ads.a_2.h(0, builder, '0', '1'), '2'), '3'), '4'), '5'), '6'), '7'), '8'),
              '9'), 'a'), 'b'), 'c'), 'd'), 'e'), 'f'), 'g'), 'h'), 'i'), 'j'), 'k'), 'l'), 'm'), 'n'), 'o'), 'p'),
              'q'), 'r'), 's'), 't'), 'u'), 'v'), 'w'), 'x'), 'y'), 'z'), 'A'), 'B'), 'C'), 'D'), 'E'), 'F'), 'G'),
              'H'), 'I'), 'J'), 'K'), 'L'), 'M'), 'N'), 'O'), 'P'), 'Q'), 'R'), 'S'), 'T'), 'U'), 'V'), 'W'), 'X'),
              'Y'), 'Z'), '-'), '_'), 63);
      // b() turns the filled builder into the b3_2 value, which the HashMap constructor below
      // accepts as a Map.
      b3_2 map = builder.b();
      // The HashMap copy constructor copies every entry, so alphabetMap keeps its own entries
      // after the b3_2 value goes out of scope.
      alphabetMap = new HashMap<>(map);
   }

   /**
    * Private and empty, so the class is used only through its static field.
    */
   private Base64Tables() {
   }
}
