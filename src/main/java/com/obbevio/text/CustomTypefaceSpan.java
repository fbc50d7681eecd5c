/*
 * Applies a FontType to text through TypefaceUtil.applyFont for both drawing and measuring, so
 * text is measured with the same font it is drawn in. The family name given to TypefaceSpan has no
 * effect on either pass, because both overrides replace the superclass behavior without calling
 * it.
 */
package com.obbevio.text;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import com.obbevio.util.FontType;
import com.obbevio.util.TypefaceUtil;

public class CustomTypefaceSpan extends TypefaceSpan {
   public final Context context;

   public final FontType fontDescriptor;

   public CustomTypefaceSpan(Context context, FontType fontDescriptor) {
      // fontDescriptor must be non-null, since its mFamily is read before anything is stored.
      super(fontDescriptor.mFamily);
      this.context = context;
      this.fontDescriptor = fontDescriptor;
   }

   @Override
   public final void updateDrawState(TextPaint paint) {
      TypefaceUtil.applyFont(this.context, paint, this.fontDescriptor);
   }

   @Override
   public final void updateMeasureState(TextPaint paint) {
      TypefaceUtil.applyFont(this.context, paint, this.fontDescriptor);
   }
}
