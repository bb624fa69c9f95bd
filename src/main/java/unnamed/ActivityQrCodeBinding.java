/*
 * Inflates or wraps activity_qr_code, a scan screen with a title bar, back button, title, scanner
 * view and two texts, inputImeiText and albumText. inflate builds the tree and hands it to bind.
 * bind looks up the six children one by one and throws on the first one missing. As a result,
 * every field of a returned binding is non-null, as the annotations state.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.dradaria.care.R;
import cn.dradaria.scanner.ScannerView;

/**
 * View binding of the QR scan screen (layout activity_qr_code).
 */
public final class ActivityQrCodeBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ScannerView scannerView;

    @NonNull
    public final TextView inputImeiText;

    @NonNull
    public final TextView albumText;

    private ActivityQrCodeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout titleBar, @NonNull ImageView backButton, @NonNull TextView titleText, @NonNull ScannerView scannerView, @NonNull TextView inputImeiText, @NonNull TextView albumText) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.backButton = backButton;
        this.titleText = titleText;
        this.scannerView = scannerView;
        this.inputImeiText = inputImeiText;
        this.albumText = albumText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_qr_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQrCodeBinding bind(@NonNull View rootView) {
        // Checks run in field order. Each missing id stops bind with a NullPointerException whose
        // message carries the resource name from getResourceName.
        LinearLayout titleBar = rootView.findViewById(R.id.title_bar);
        if (titleBar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.title_bar));
        }
        ImageView backButton = rootView.findViewById(R.id.back_button);
        if (backButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.back_button));
        }
        TextView titleText = rootView.findViewById(R.id.title_text);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.title_text));
        }
        ScannerView scannerView = rootView.findViewById(R.id.scanner_view);
        if (scannerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.scanner_view));
        }
        TextView inputImeiText = rootView.findViewById(R.id.input_imei_text);
        if (inputImeiText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.input_imei_text));
        }
        TextView albumText = rootView.findViewById(R.id.album_text);
        if (albumText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.album_text));
        }
        // The root is cast only after all six children were found, so a root that is not a
        // LinearLayout throws ClassCastException at this point.
        return new ActivityQrCodeBinding((LinearLayout) rootView, titleBar, backButton, titleText, scannerView, inputImeiText, albumText);
    }
}
