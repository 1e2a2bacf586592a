/*
 * A TextView whose three constructors each call applyFont right after the superclass constructor,
 * so the asset font is set whether the view is built in code or inflated from XML.
 */
package code.bae.knocklockscreen;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class FontFamily extends TextView {

    public FontFamily(Context context) {
        super(context);
        applyFont(context);
    }

    public FontFamily(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public FontFamily(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context);
    }

    public final void applyFont(Context context) {
        // A new Typeface is read from the assets on every call, so each view built loads it again.
        Typeface font = Typeface.createFromAsset(context.getAssets(),
                "font/Lato-Regular.ttf");

        setTypeface(font);
    }

}
