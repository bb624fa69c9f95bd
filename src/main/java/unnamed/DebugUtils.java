package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import java.nio.CharBuffer;

/**
 * Convenience functions for debugging the formatting of classes
 */
@SuppressLint("LogConditional")
public class DebugUtils {

    public static String getCallerMethodInfo() {
        // Frame 0 is this method, so index 1 is its caller. The result looks like ".(Foo.java:42)
        // bar()".
        final StackTraceElement elem = new Throwable().getStackTrace()[1];
        return ".(" +
                elem.getFileName() + ":" +elem.getLineNumber() +") " +
                elem.getMethodName()+"()";
    }
    public static String getCallerLocation() {
        final StackTraceElement elem = new Throwable().getStackTrace()[1];
        return ".(" +
                elem.getFileName() + ":" +elem.getLineNumber() +")";
    }
    public static String getResourceName(Context context, int id) {
        String str = "UNKNOWN";
        try {
            // An id of -1 skips the lookup and stays "UNKNOWN".
            if (id != -1) {
                str = context.getResources().getResourceEntryName(id);
            }
        } catch (Exception ignored) {
            // A failed lookup yields "?" followed by the numeric id.
            str = "?"+id;
        }
        return str;
    }

    public static String getViewResourceName(View v) {
        String str = "UNKNOWN";
        try {
            Context context = v.getContext();
            int id = v.getId();
            str = context.getResources().getResourceEntryName(id);
        } catch(Exception ignored) {;}
        return str;
    }

    /**
     * Returns the full resource name of the given id.
     * <p>
     * @param value the resourceId
     * @return the resource name (or UNDEFINED if input is -1)
     */
    public static String getLayoutResourceName(MotionLayout motionLayout, int value) {
        return abbreviateResourceName(motionLayout, value, -1);
    }

    /**
     * Return a shortened version of the resource name
     * @param maxNum the maximum length, or -1 for the full name
     */
    public static String abbreviateResourceName(MotionLayout motionLayout, int value, int maxNum) {
        if (value == -1) {
            return "UNDEFINED";
        }
        // There is no try here, so an unknown id throws from getResourceEntryName.
        String str = motionLayout.getContext().getResources().getResourceEntryName(value);
        if (maxNum == -1){ // done
        } else if(str.length()>maxNum) {
            // get rid of vowels
            str = str.replaceAll( "([^_])[aeiou]+", "$1");
            if(str.length()>maxNum){ // pack in
                // count underscores
                String str2 = str.replaceAll( "[^_]","");

                int len = str2.length();
                if (len>0){
                    // The excess length is spread over the underscores by integer division. In the
                    // replace below, each "." is a regex wildcard, so that many characters are cut
                    // before every underscore. For example, length 20, maxNum 10 and 2 underscores
                    // cut 5 before each. A segment shorter than that is left whole, and with no
                    // underscores the result can stay longer than maxNum.
                    int dots = (str.length()-maxNum)/len;
                    StringBuilder dotString = new StringBuilder(CharBuffer.allocate(dots).toString());
                    String str1 = dotString.toString().replace('\0', '.');

                    return str.replaceAll( str1+"_", "_");
                }
            }


        }
        return str;
    }
    /**
     * Log a stack trace of the current state
     * @param tag the tag
     * @param message  message to display
     */
    public static void logStackTrace(String tag, String message, int maxDepth) {
        StackTraceElement []array= new Throwable().getStackTrace();
        int st = 1;
        // Skips frame 0, which is this method. Logs at most maxDepth frames, indenting one more
        // space per frame.
        int end = Math.min(maxDepth, array.length-1);
        String indent=" ";
        for (int i = st; i <= end; i++) {
            String at ="."+"("+array[i].getFileName()+":"+array[i].getLineNumber()+") "+array[i].getMethodName();
            indent +=" ";
            Log.v(tag, message+indent+ at + indent );
        }
    }

}
