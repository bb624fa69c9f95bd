/*
 * Binds the sports tab layout, rooted at a LinearLayout, to these views: a ViewPager, a sports
 * data container, a custom step progress bar, and five text views for today's steps, steps left,
 * step count, calories and distance. It also binds a sport settings button and an MPAndroidChart
 * LineChart. inflate always ends in bind, which checks the ten children one by one in field order
 * and throws on the first missing one, so a constructed binding never holds a null view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import cn.dradaria.care.R;
import cn.dradaria.care.fragments.sports.StepsProgressBar;
import com.github.mikephil.charting.charts.LineChart;

/**
 * View binding of the sports tab (layout fragment_sports).
 */
public final class FragmentSportsBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Resolved from the view_pager_sports id.
     */
    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final LinearLayout sportsDataLayout;

    /**
     * A view class from the app's sports fragment package. It is bound like any other view, and
     * this class sets nothing on it.
     */
    @NonNull
    public final StepsProgressBar stepsProgressBar;

    @NonNull
    public final TextView todayStepText;

    @NonNull
    public final TextView stepsLeftText;

    @NonNull
    public final TextView stepCountText;

    @NonNull
    public final TextView calorieText;

    @NonNull
    public final TextView distanceText;

    @NonNull
    public final Button sportSetButton;

    /**
     * LineChart from the MPAndroidChart library. This binding only locates it and gives it no
     * data.
     */
    @NonNull
    public final LineChart lineChart;

    /**
     * Private, with bind as its only caller, and bind passes only views it has already
     * null-checked.
     */
    private FragmentSportsBinding(@NonNull LinearLayout rootView, @NonNull ViewPager viewPager, @NonNull LinearLayout sportsDataLayout, @NonNull StepsProgressBar stepsProgressBar, @NonNull TextView todayStepText, @NonNull TextView stepsLeftText, @NonNull TextView stepCountText, @NonNull TextView calorieText, @NonNull TextView distanceText, @NonNull Button sportSetButton, @NonNull LineChart lineChart) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.sportsDataLayout = sportsDataLayout;
        this.stepsProgressBar = stepsProgressBar;
        this.todayStepText = todayStepText;
        this.stepsLeftText = stepsLeftText;
        this.stepCountText = stepCountText;
        this.calorieText = calorieText;
        this.distanceText = distanceText;
        this.sportSetButton = sportSetButton;
        this.lineChart = lineChart;
    }

    /**
     * Returns the same LinearLayout that bind received as rootView.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSportsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached and added to parent only when attachToParent is true. parent
     * may be null only when attachToParent is false, otherwise addView throws
     * NullPointerException.
     */
    @NonNull
    public static FragmentSportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sports, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSportsBinding bind(@NonNull View rootView) {
        // The checks run top to bottom. If both step_count_text and line_chart are missing, the
        // exception names step_count_text and line_chart is never searched. getResourceName turns
        // the int id into the full package:type/name form for the message.
        ViewPager viewPager = rootView.findViewById(R.id.view_pager_sports);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.view_pager_sports));
        }
        LinearLayout sportsDataLayout = rootView.findViewById(R.id.sports_data_layout);
        if (sportsDataLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.sports_data_layout));
        }
        StepsProgressBar stepsProgressBar = rootView.findViewById(R.id.steps_progress_bar);
        if (stepsProgressBar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.steps_progress_bar));
        }
        TextView todayStepText = rootView.findViewById(R.id.today_step_text);
        if (todayStepText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.today_step_text));
        }
        TextView stepsLeftText = rootView.findViewById(R.id.steps_left_text);
        if (stepsLeftText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.steps_left_text));
        }
        TextView stepCountText = rootView.findViewById(R.id.step_count_text);
        if (stepCountText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.step_count_text));
        }
        TextView calorieText = rootView.findViewById(R.id.calorie_text);
        if (calorieText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.calorie_text));
        }
        TextView distanceText = rootView.findViewById(R.id.distance_text);
        if (distanceText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.distance_text));
        }
        // Bound from sport_set_button. As with every lookup here, the id must exist somewhere
        // under the root, not necessarily as a direct child, since findViewById searches the whole
        // hierarchy.
        Button sportSetButton = rootView.findViewById(R.id.sport_set_button);
        if (sportSetButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.sport_set_button));
        }
        LineChart lineChart = rootView.findViewById(R.id.line_chart);
        if (lineChart == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.line_chart));
        }
        // Runs only after all ten lookups pass. Casting the root throws ClassCastException if the
        // layout's top element is not a LinearLayout.
        return new FragmentSportsBinding((LinearLayout) rootView, viewPager, sportsDataLayout, stepsProgressBar, todayStepText, stepsLeftText, stepCountText, calorieText, distanceText, sportSetButton, lineChart);
    }
}
