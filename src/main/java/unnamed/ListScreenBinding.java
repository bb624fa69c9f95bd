/*
 * Binds the snippet_list_screen layout: bind looks up eleven required child views under a
 * LinearLayout root in a fixed order, and the inflate overloads create the layout and pass it to
 * bind. The chain stops at the first lookup that returns null and throws a NullPointerException
 * naming that view, so a returned binding has every view present. The content and empty layouts,
 * retry button, progress bar, recycler view, status view, title and two of the four fillet buttons
 * are exposed as fields.
 */
package unnamed;

import cn.dradaria.care.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.customview.StatusView;

public final class ListScreenBinding {
    public final LinearLayout contentLayout;
    public final Button retryButton;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final LinearLayout emptyLayout;
    public final StatusView statusView;
    public final TextView titleView;
    public final FilletButton primaryButton;
    public final FilletButton secondaryButton;
    private final LinearLayout root;

    /**
     * Takes the root twice and four fillet buttons; only the first root argument is stored, and
     * middleButton and lowerButton are not kept in any field.
     */
    private ListScreenBinding(LinearLayout root, LinearLayout rootLayout,
                              LinearLayout contentLayout,
                              Button retryButton,
                              ProgressBar progressBar,
                              RecyclerView recyclerView,
                              LinearLayout emptyLayout,
                              StatusView statusView,
                              FilletButton primaryButton,
                              FilletButton middleButton,
                              FilletButton lowerButton,
                              FilletButton secondaryButton,
                              TextView titleView) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.retryButton = retryButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.statusView = statusView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleView = titleView;
    }

    public static ListScreenBinding bind(View view) {
        // id is set before each lookup so the error names the view that failed; e.g. with
        // status_view absent, id stops at status_view and the five views before it were found.
        int id = R.id.content_layout;
        // Cast up front, so a root that is not a LinearLayout throws ClassCastException before any
        // lookup.
        LinearLayout root = (LinearLayout) view;
        LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.content_layout);
        if (contentLayout != null) {
            id = R.id.retry_button;
            Button retryButton = (Button) ViewFinder.findChildViewById(view, R.id.retry_button);
            if (retryButton != null) {
                id = R.id.progress_bar;
                ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(view, R.id.progress_bar);
                if (progressBar != null) {
                    id = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recycler_view);
                    if (recyclerView != null) {
                        id = R.id.empty_layout;
                        LinearLayout emptyLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.empty_layout);
                        if (emptyLayout != null) {
                            id = R.id.status_view;
                            StatusView statusView = (StatusView) ViewFinder.findChildViewById(view, R.id.status_view);
                            if (statusView != null) {
                                id = R.id.primary_button;
                                FilletButton primaryButton = (FilletButton) ViewFinder.findChildViewById(view, R.id.primary_button);
                                if (primaryButton != null) {
                                    // middle_button and lower_button must exist for bind to
                                    // succeed, even though the binding keeps no reference to them.
                                    id = R.id.middle_button;
                                    FilletButton middleButton = (FilletButton) ViewFinder.findChildViewById(view, R.id.middle_button);
                                    if (middleButton != null) {
                                        id = R.id.lower_button;
                                        FilletButton lowerButton = (FilletButton) ViewFinder.findChildViewById(view, R.id.lower_button);
                                        if (lowerButton != null) {
                                            id = R.id.secondary_button;
                                            FilletButton secondaryButton = (FilletButton) ViewFinder.findChildViewById(view, R.id.secondary_button);
                                            if (secondaryButton != null) {
                                                id = R.id.title_view;
                                                TextView titleView = (TextView) ViewFinder.findChildViewById(view, R.id.title_view);
                                                if (titleView != null) {
                                                    // The same root is passed for both layout parameters
                                                    // of the constructor.
                                                    return new ListScreenBinding(root, root, contentLayout, retryButton, progressBar, recyclerView, emptyLayout, statusView, primaryButton, middleButton, lowerButton, secondaryButton, titleView);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when some lookup returned null; the saved id is turned into its resource
        // name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ListScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent supplies only layout parameters; when
        // attachToParent is true the view is added here, which needs a non-null parent.
        View root = inflater.inflate(R.layout.snippet_list_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the view given to bind, typed as the root LinearLayout.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
