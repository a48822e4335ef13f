/*
 * A text span that applies a fixed Typeface whenever text is measured or drawn. It fakes bold with
 * the fake-bold flag and fakes italic with a skew when the paint's previous style asked for bold
 * or italic that the new typeface lacks.
 */
package app.ui.typeface;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class StyledTypefaceSpan extends TypefaceSpan {
    /**
     * Applied in place of the family name given to super.
     */
    private final Typeface typeface;

    public StyledTypefaceSpan(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        applyTypeface(tp, typeface);
    }

    /**
     * Using the same typeface for measuring keeps line widths in step with the drawn glyphs.
     */
    @Override
    public void updateMeasureState(TextPaint textPaint) {
        applyTypeface(textPaint, typeface);
    }

    // Sets the typeface, faking bold or italic where the paint had a style the new typeface lacks.
    private static void applyTypeface(Paint paint, Typeface tf) {
        int oldStyle;
        Typeface old = paint.getTypeface();
        if (old == null) {
            oldStyle = Typeface.NORMAL;
        } else {
            oldStyle = old.getStyle();
        }

        // Bits the old style had that tf lacks. For example, an old BOLD_ITALIC (3) with tf BOLD
        // (1) gives 3 & ~1 = 2, so only italic is faked. tf must not be null, since getStyle is
        // called on it.
        int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            // A negative skew slants glyphs forward to imitate italic.
            paint.setTextSkewX(-0.25F);
        }

        paint.setTypeface(tf);
    }
}
