/*
 * View binding for the chart_page layout. inflate builds the view tree and hands it to bind, which
 * looks up each of the 22 required child views by id and builds the binding only when all of them
 * are found. If any is missing, bind throws with that view's resource name. Of the 22 views, only
 * twelve are kept as public fields; the rest must still be present for bind to succeed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import cn.dradaria.care.R;

import com.github.mikephil.charting.charts.LineChart;

public final class ChartPageBinding {
    /**
     * bind casts the layout root to NestedScrollView, so a layout whose root is another type fails
     * with ClassCastException.
     */
    private final NestedScrollView rootView;

    public final LinearLayout chartPageLayout;

    public final LineChart chartView;

    public final ImageView deviceAvatar;

    public final LinearLayout detailLayout;

    public final LinearLayout settingsLayout;

    public final TextView textDevice;

    public final TextView textGateName;

    public final TextView textGateway;

    public final TextView textSocket;

    public final TextView textSystem;

    public final TextView txtChartMtdaAutonomous;

    public final View view2;

    /**
     * Arguments are positional, and several parameter names differ from the local names in bind
     * (settingLayoutOne arrives as stepLayout1, settingOne as step1Layout). The call in bind must
     * therefore keep this exact order. Ten of the views are accepted but not stored.
     */
    private ChartPageBinding(NestedScrollView rootView,
            LinearLayout chartPageLayout, LineChart chartView,
            ImageView deviceAvatar, ImageView divider,
            LinearLayout deviceLayout, LinearLayout detailLayout,
            LinearLayout settingsLayout, LinearLayout stepLayout1,
            LinearLayout stepLayout2, RelativeLayout step1Layout,
            RelativeLayout step2Layout, RelativeLayout step3Layout,
            RelativeLayout step4Layout, RelativeLayout step5Layout,
            TextView textDevice, TextView textGateName,
            TextView textGateway, TextView textNetwork,
            TextView textSocket, TextView textSystem,
            TextView txtChartMtdaAutonomous, View view2) {
        this.rootView = rootView;
        this.chartPageLayout = chartPageLayout;
        this.chartView = chartView;
        this.deviceAvatar = deviceAvatar;
        this.detailLayout = detailLayout;
        this.settingsLayout = settingsLayout;
        this.textDevice = textDevice;
        this.textGateName = textGateName;
        this.textGateway = textGateway;
        this.textSocket = textSocket;
        this.textSystem = textSystem;
        this.txtChartMtdaAutonomous = txtChartMtdaAutonomous;
        this.view2 = view2;
    }

    /**
     * Returns the same view that bind received, cast to its root type.
     */
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static ChartPageBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout parameters declared on the XML root are not generated,
        // because LayoutInflater has no parent to build them from.
        return inflate(inflater, null, false);
    }

    public static ChartPageBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach set to false still creates layout parameters
        // from that parent; the view is then added by hand only when asked. If attachToParent is
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.chart_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChartPageBinding bind(View rootView) {
        // Holds the id of the most recent lookup, so after a break it names the view that was
        // missing.
        int id;
        // Every lookup breaks out of this labeled block on null, and success returns from inside
        // it. Reaching the code after the block therefore always means a required view was
        // missing.
        missingId: {
            id = R.id.chart_page_layout;
            LinearLayout chartPageLayout = (LinearLayout) ViewFinder.findView(rootView, id);
            if (chartPageLayout == null) {
                break missingId;
            }

            id = R.id.chart_view;
            // A view that exists with this id but has another type fails here with
            // ClassCastException, not with the missing-view message.
            LineChart chartView = (LineChart) ViewFinder.findView(rootView, id);
            if (chartView == null) {
                break missingId;
            }

            id = R.id.deviceAvatar;
            ImageView deviceAvatar = (ImageView) ViewFinder.findView(rootView, id);
            if (deviceAvatar == null) {
                break missingId;
            }

            id = R.id.device_avatar_divider;
            ImageView deviceAvatarDivider = (ImageView) ViewFinder.findView(rootView, id);
            if (deviceAvatarDivider == null) {
                break missingId;
            }

            id = R.id.device_layout;
            LinearLayout deviceLayout = (LinearLayout) ViewFinder.findView(rootView, id);
            if (deviceLayout == null) {
                break missingId;
            }

            id = R.id.detail_layout;
            LinearLayout detailLayout = (LinearLayout) ViewFinder.findView(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }

            id = R.id.settings_layout;
            LinearLayout settingsLayout = (LinearLayout) ViewFinder.findView(rootView, id);
            if (settingsLayout == null) {
                break missingId;
            }

            id = R.id.setting_layout_one;
            LinearLayout settingLayoutOne = (LinearLayout) ViewFinder.findView(rootView, id);
            if (settingLayoutOne == null) {
                break missingId;
            }

            id = R.id.setting_layout_two;
            LinearLayout settingLayoutTwo = (LinearLayout) ViewFinder.findView(rootView, id);
            if (settingLayoutTwo == null) {
                break missingId;
            }

            id = R.id.setting_one;
            RelativeLayout settingOne = (RelativeLayout) ViewFinder.findView(rootView, id);
            if (settingOne == null) {
                break missingId;
            }

            id = R.id.setting_two;
            RelativeLayout settingTwo = (RelativeLayout) ViewFinder.findView(rootView, id);
            if (settingTwo == null) {
                break missingId;
            }

            id = R.id.setting_three;
            RelativeLayout settingThree = (RelativeLayout) ViewFinder.findView(rootView, id);
            if (settingThree == null) {
                break missingId;
            }

            id = R.id.setting_four;
            RelativeLayout settingFour = (RelativeLayout) ViewFinder.findView(rootView, id);
            if (settingFour == null) {
                break missingId;
            }

            id = R.id.setting_five;
            RelativeLayout settingFive = (RelativeLayout) ViewFinder.findView(rootView, id);
            if (settingFive == null) {
                break missingId;
            }

            id = R.id.text_device;
            TextView textDevice = (TextView) ViewFinder.findView(rootView, id);
            if (textDevice == null) {
                break missingId;
            }

            id = R.id.text_gate_name;
            TextView textGateName = (TextView) ViewFinder.findView(rootView, id);
            if (textGateName == null) {
                break missingId;
            }

            id = R.id.textGateway;
            TextView textGateway = (TextView) ViewFinder.findView(rootView, id);
            if (textGateway == null) {
                break missingId;
            }

            id = R.id.text_network;
            TextView textNetwork = (TextView) ViewFinder.findView(rootView, id);
            if (textNetwork == null) {
                break missingId;
            }

            id = R.id.text_socket;
            TextView textSocket = (TextView) ViewFinder.findView(rootView, id);
            if (textSocket == null) {
                break missingId;
            }

            id = R.id.textSystem;
            TextView textSystem = (TextView) ViewFinder.findView(rootView, id);
            if (textSystem == null) {
                break missingId;
            }

            id = R.id.txt_chart_mtda_autonomous;
            TextView txtChartMtdaAutonomous = (TextView) ViewFinder.findView(rootView, id);
            if (txtChartMtdaAutonomous == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewFinder.findView(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            return new ChartPageBinding((NestedScrollView) rootView, chartPageLayout, chartView,
                    deviceAvatar, deviceAvatarDivider, deviceLayout, detailLayout, settingsLayout,
                    settingLayoutOne, settingLayoutTwo, settingOne, settingTwo, settingThree,
                    settingFour, settingFive, textDevice, textGateName, textGateway, textNetwork,
                    textSocket, textSystem, txtChartMtdaAutonomous, view2);
        }
        // getResourceName turns the numeric id into the package:type/entry form, so a missing
        // chart view gives a name ending in id/chart_view.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException carrying the readable id, rather than returning a binding
        // with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
