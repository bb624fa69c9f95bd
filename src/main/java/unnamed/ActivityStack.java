/*
 * Holds one process-wide static stack of activities with the newest on top. push adds an activity,
 * pop takes it off only when it is on top, and remove drops it from any position. finishAll calls
 * finish on each entry but leaves every entry on the stack, so they must still be taken off with
 * pop or remove.
 */
package unnamed;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {
    private static final Stack<Activity> stack = new Stack<Activity>();

    public static void push(Activity mActivity) {
        if (!stack.equals(mActivity)) {
            stack.push(mActivity);
        }
    }

    public static void finishAll() {
        for (Activity activity : stack) {
            if (activity != null) {
                activity.finish();
            }
        }
    }

    public static Activity top() {
        if (stack.empty()) {
            return null;
        }
        return stack.lastElement();
    }

    /**
     *
     * @param simpleName Activity.class.getSimpleName()
     */
    public static boolean isTop(String simpleName) {
        // The stack must not be empty here, because lastElement throws NoSuchElementException when
        // nothing has been pushed.
        return stack.lastElement().getClass().getSimpleName().equals(simpleName);
    }

    public static void pop(Activity activity) {
        if (!stack.empty() && stack.lastElement().equals(activity)) {
            stack.pop();
        }
    }

    public static void remove(Activity activity) {
        if (null != activity) {
            stack.remove(activity);
        }
    }
}
