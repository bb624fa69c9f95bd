/*
 * Plays a ValueAnimator whenever a view's state set starts matching a different registered state
 * spec. addState registers specs in order, and setState finds the first matching spec and switches
 * animators. runningAnimator tracks the animator in flight so it can be cancelled or finished
 * early.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.util.StateSet;

import java.util.ArrayList;

public final class StateListController {
    /**
     * Order matters because setState takes the first match, so an empty spec added first would
     * match every state and shadow later entries.
     */
    private final ArrayList<StateEntry> stateEntries = new ArrayList<>();
    private StateEntry currentEntry = null;

    ValueAnimator runningAnimator = null;

    /**
     * Clears runningAnimator only if the ending animator is still the tracked one, so an older
     * animator finishing does not drop a newer one.
     */
    private final Animator.AnimatorListener animatorListener =
            new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    if (runningAnimator == animator) {
                        runningAnimator = null;
                    }
                }
            };

    private void cancelRunningAnimator() {
        if (runningAnimator != null) {
            runningAnimator.cancel();
            runningAnimator = null;
        }
    }

    private void startAnimator(StateEntry entry) {
        runningAnimator = entry.animator;
        runningAnimator.start();
    }

    static class StateEntry {
        final int[] stateSpec;
        final ValueAnimator animator;

        StateEntry(int[] stateSpec, ValueAnimator animator) {
            this.stateSpec = stateSpec;
            this.animator = animator;
        }
    }

    public void addState(int[] stateSpec, ValueAnimator animator) {
        StateEntry entry = new StateEntry(stateSpec, animator);
        // Each added animator reports its end to animatorListener.
        animator.addListener(animatorListener);
        stateEntries.add(entry);
    }

    public void endRunningAnimator() {
        if (runningAnimator != null) {
            // end() jumps the animator to its final values instead of leaving it midway as cancel
            // would.
            runningAnimator.end();
            runningAnimator = null;
        }
    }

    public void setState(int[] state) {
        StateEntry matchingEntry = null;
        for (int i = 0, count = stateEntries.size(); i < count; i++) {
            StateEntry entry = stateEntries.get(i);
            if (StateSet.stateSetMatches(entry.stateSpec, state)) {
                matchingEntry = entry;
                break;
            }
        }

        // The same entry, including no match twice in a row, leaves the running animation alone.
        if (matchingEntry == currentEntry) {
            return;
        }
        // The previous entry's animation is cancelled before the new one starts.
        if (currentEntry != null) {
            cancelRunningAnimator();
        }
        currentEntry = matchingEntry;
        // With no matching entry nothing new starts, and the view keeps whatever values the
        // cancelled animator left.
        if (matchingEntry != null) {
            startAnimator(matchingEntry);
        }
    }
}
