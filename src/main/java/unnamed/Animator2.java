/*
 * Base for animators that hold a list of listeners and can be cloned. Subclasses must report
 * whether they are running, and may override the empty start, end and cancel.
 */
package unnamed;

import java.util.ArrayList;

public abstract class Animator2  implements  Cloneable {

    /**
     * Stays null until something creates it, so clone copies a list only when one exists.
     */
    ArrayList<AnimatorListener> listeners = null;

    @Override
    public Animator2 clone() {
        try {
            final Animator2 anim = (Animator2) super.clone();
            if (listeners != null) {
                ArrayList<AnimatorListener> oldListeners = listeners;
                // The clone gets its own list, so adding or removing a listener on one animator
                // leaves the other unchanged; the listener objects themselves are shared.
                anim.listeners = new ArrayList<AnimatorListener>();
                int numListeners = oldListeners.size();
                for (int i = 0; i < numListeners; ++i) {
                    anim.listeners.add(oldListeners.get(i));
                }
            }
            return anim;
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so super.clone is not expected to throw here.
            throw new AssertionError();
        }
    }

    public interface AnimatorListener {
        void onAnimationStart(Animator2 animation);

        void onAnimationEnd(Animator2 animation);

        void onAnimationCancel(Animator2 animation);

        void onAnimationRepeat(Animator2 animation);
    }

    public abstract boolean isRunning();

    /**
     * Does nothing unless a subclass overrides it; end and cancel below behave the same way.
     */
    public void start(){

    }

    public void end(){

    }

    public void cancel(){

    }

}
