/*
 * Binds the letter-sorted contact import screen: a FrameLayout root that holds the contact list,
 * the side letter index, an overlay text view and a progress bar. Both inflate overloads inflate
 * the layout detached, attach it only on request, and hand the root to bind. bind looks up each
 * required view in turn and throws with the name of the first one it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import cn.dradaria.care.R;
import cn.dradaria.care.activities.import_contact.MyLetterSortView;

/**
 * View binding of layout letter_sort_contact_tmp.
 */
public final class LetterSortContactBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MyLetterSortView letterSortView;

    @NonNull
    public final TextView overlayTextView;

    @NonNull
    public final ProgressBar progressBar;

    private LetterSortContactBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView, @NonNull MyLetterSortView letterSortView, @NonNull TextView overlayTextView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.letterSortView = letterSortView;
        this.overlayTextView = overlayTextView;
        this.progressBar = progressBar;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LetterSortContactBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LetterSortContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.letter_sort_contact, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LetterSortContactBinding bind(@NonNull View rootView) {
        // id always holds the view currently being looked up, so after a break it names exactly
        // the view that is missing.
        int id;
        // The labeled block lets any missing view leave through a single break to one error path;
        // reaching the return inside the block means all four views were found.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.letter_sort_view;
            MyLetterSortView letterSortView = rootView.findViewById(id);
            if (letterSortView == null) {
                break missingId;
            }

            id = R.id.overlay_text_view;
            TextView overlayTextView = rootView.findViewById(id);
            if (overlayTextView == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // The cast expects the layout's root to be a FrameLayout.
            return new LetterSortContactBinding((FrameLayout) rootView, recyclerView, letterSortView, overlayTextView, progressBar);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message,
        // for example the recycler_view entry when the list is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
