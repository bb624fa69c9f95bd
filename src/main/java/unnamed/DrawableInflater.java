/*
 * Static pass-throughs that forward drawable XML inflation and a typed array's
 * changing-configuration mask to the platform Drawable and TypedArray calls, adding no state or
 * checks of their own.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DrawableInflater {

    /**
     * The theme is forwarded so theme attributes in the XML can be resolved; a null theme is
     * passed through unchanged.
     */
    public static Drawable createDrawableFromXml(Resources res, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        return Drawable.createFromXmlInner(res, parser, attrs, theme);
    }

    public static void inflateDrawable(Drawable drawable, Resources res, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme)  throws IOException, XmlPullParserException{
        drawable.inflate(res, parser, attrs, theme);
    }
    public static int getChangingConfigurations(TypedArray typedArray){
        return typedArray.getChangingConfigurations();
    }
}
