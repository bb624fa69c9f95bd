/*
 * Binds the history_map layout: bind finds ten required child views under the given root, in a
 * fixed order, and the inflate overloads create the layout and hand it to bind. The first lookup
 * that returns null stops the chain and raises a NullPointerException naming that view, so a
 * binding only exists when every view was found. The result exposes the map, calendar, progress
 * bar, summary card and text views as public fields and the ConstraintLayout root through getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.dradaria.care.R;

import com.baidu.mapapi.map.MapView;
import com.dorrelix.location.function.location.HistoryTrajectoryProgressBar;

public final class HistoryMapBinding {
    public final AppCompatImageButton backButton;
    public final CardView summaryCard;
    public final ImageView avatarView;
    /**
     * Custom progress bar from the location module, bound from the trajectory_progress id.
     */
    public final HistoryTrajectoryProgressBar trajectoryProgress;
    /**
     * Baidu map view; it is only bound here, not started or configured.
     */
    public final MapView mapView;
    public final CalendarView calendarView;
    public final TextView dateText;
    public final TextView distanceText;
    public final TextView durationText;
    private final ConstraintLayout root;

    /**
     * secondCard is required by bind and passed in here, but no field keeps it.
     */
    private HistoryMapBinding(ConstraintLayout root, AppCompatImageButton backButton,
                             CardView summaryCard,
                             CardView secondCard,
                             ImageView avatarView,
                             HistoryTrajectoryProgressBar trajectoryProgress,
                             MapView mapView,
                             CalendarView calendarView,
                             TextView dateText,
                             TextView distanceText,
                             TextView durationText) {
        this.root = root;
        this.backButton = backButton;
        this.summaryCard = summaryCard;
        this.avatarView = avatarView;
        this.trajectoryProgress = trajectoryProgress;
        this.mapView = mapView;
        this.calendarView = calendarView;
        this.dateText = dateText;
        this.distanceText = distanceText;
        this.durationText = durationText;
    }

    public static HistoryMapBinding bind(View view) {
        // id is updated before each lookup, so on failure it holds the first missing view; e.g. if
        // avatar_view is absent, id ends at avatar_view and the three earlier views were found.
        int id = R.id.back_button;
        AppCompatImageButton backButton = (AppCompatImageButton) ViewFinder.findChildViewById(view, R.id.back_button);
        if (backButton != null) {
            id = R.id.summary_card;
            CardView summaryCard = (CardView) ViewFinder.findChildViewById(view, R.id.summary_card);
            if (summaryCard != null) {
                id = R.id.second_card;
                CardView secondCard = (CardView) ViewFinder.findChildViewById(view, R.id.second_card);
                if (secondCard != null) {
                    id = R.id.avatar_view;
                    ImageView avatarView = (ImageView) ViewFinder.findChildViewById(view, R.id.avatar_view);
                    if (avatarView != null) {
                        id = R.id.trajectory_progress;
                        HistoryTrajectoryProgressBar trajectoryProgress = (HistoryTrajectoryProgressBar) ViewFinder.findChildViewById(view, R.id.trajectory_progress);
                        if (trajectoryProgress != null) {
                            id = R.id.map_view;
                            MapView mapView = (MapView) ViewFinder.findChildViewById(view, R.id.map_view);
                            if (mapView != null) {
                                id = R.id.calendar_view;
                                CalendarView calendarView = (CalendarView) ViewFinder.findChildViewById(view, R.id.calendar_view);
                                if (calendarView != null) {
                                    id = R.id.date_text;
                                    TextView dateText = (TextView) ViewFinder.findChildViewById(view, R.id.date_text);
                                    if (dateText != null) {
                                        id = R.id.distance_text;
                                        TextView distanceText = (TextView) ViewFinder.findChildViewById(view, R.id.distance_text);
                                        if (distanceText != null) {
                                            id = R.id.duration_text;
                                            TextView durationText = (TextView) ViewFinder.findChildViewById(view, R.id.duration_text);
                                            if (durationText != null) {
                                                // The root is cast to ConstraintLayout only here,
                                                // after all ten lookups succeed, so a root of
                                                // another type fails with ClassCastException rather
                                                // than the missing-view error.
                                                return new HistoryMapBinding((ConstraintLayout) view, backButton, summaryCard, secondCard, avatarView, trajectoryProgress, mapView, calendarView, dateText, distanceText, durationText);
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
        // Reached only when a lookup returned null; getResourceName turns the saved id into the
        // name shown in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static HistoryMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HistoryMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false, so the parent only supplies layout parameters;
        // attaching is done below when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.history_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same view that was passed to bind, typed as its ConstraintLayout root.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
