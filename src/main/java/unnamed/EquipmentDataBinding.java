/*
 * Gives typed access to the twenty-seven views of activity_equipment_data: a container, an area
 * name item, a status image and a percent text, then rows with values for avatar, name, sex,
 * birthday, height, weight, IMEI and phone, a row followed by guardian name and phone, a
 * relationship row with image and text, and the save button. inflate builds the layout unattached
 * and passes its root to bind. bind looks up every view by id in field order and throws a
 * NullPointerException naming the first missing one. The private constructor runs only after every
 * lookup succeeds, so no public field is ever null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.dradaria.care.R;
import cn.dradaria.care.customview.ItemValueView;
import com.lk.baselibrary.customview.FilletButton;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * View binding of the watch profile form (layout activity_equipment_data).
 */
public final class EquipmentDataBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout scrollContainer;

    /**
     * areaName is typed as ItemValueView, so bind requires the view with id area_name to be that
     * class or a subclass.
     */
    @NonNull
    public final ItemValueView areaName;

    @NonNull
    public final ImageView imgStatus;

    @NonNull
    public final TextView textPercent;

    @NonNull
    public final LinearLayout rowAvatar;

    @NonNull
    public final RoundedImageView avatar;

    @NonNull
    public final LinearLayout rowName;

    @NonNull
    public final TextView textName;

    @NonNull
    public final LinearLayout rowSex;

    /**
     * The sex, birthday, height, weight and IMEI values are EditText while name and phone are
     * TextView. The layout must use those classes, or bind throws ClassCastException.
     */
    @NonNull
    public final EditText textSex;

    @NonNull
    public final LinearLayout rowBirthday;

    @NonNull
    public final EditText textBirthday;

    @NonNull
    public final LinearLayout rowHeight;

    @NonNull
    public final EditText textHeight;

    @NonNull
    public final LinearLayout rowWeight;

    @NonNull
    public final EditText textWeight;

    @NonNull
    public final LinearLayout rowImei;

    @NonNull
    public final EditText textImei;

    @NonNull
    public final LinearLayout rowPhone;

    @NonNull
    public final TextView textPhone;

    /**
     * rowFour is followed by two value fields, guardian name and phone, rather than one.
     */
    @NonNull
    public final LinearLayout rowFour;

    @NonNull
    public final TextView textGuardianName;

    @NonNull
    public final TextView textGuardianPhone;

    @NonNull
    public final LinearLayout rowRelationship;

    @NonNull
    public final RoundedImageView imgRelationship;

    @NonNull
    public final TextView textRelationship;

    @NonNull
    public final FilletButton btnSave;

    /**
     * Private, so bind is the only way in, and it calls this only after all twenty-seven lookups
     * succeed. Arguments arrive in field order.
     */
    private EquipmentDataBinding(@NonNull ScrollView rootView, @NonNull LinearLayout scrollContainer, @NonNull ItemValueView areaName, @NonNull ImageView imgStatus, @NonNull TextView textPercent, @NonNull LinearLayout rowAvatar, @NonNull RoundedImageView avatar, @NonNull LinearLayout rowName, @NonNull TextView textName, @NonNull LinearLayout rowSex, @NonNull EditText textSex, @NonNull LinearLayout rowBirthday, @NonNull EditText textBirthday, @NonNull LinearLayout rowHeight, @NonNull EditText textHeight, @NonNull LinearLayout rowWeight, @NonNull EditText textWeight, @NonNull LinearLayout rowImei, @NonNull EditText textImei, @NonNull LinearLayout rowPhone, @NonNull TextView textPhone, @NonNull LinearLayout rowFour, @NonNull TextView textGuardianName, @NonNull TextView textGuardianPhone, @NonNull LinearLayout rowRelationship, @NonNull RoundedImageView imgRelationship, @NonNull TextView textRelationship, @NonNull FilletButton btnSave) {
        this.rootView = rootView;
        // Fields are assigned straight from the arguments; nothing is looked up or checked again
        // here.
        this.scrollContainer = scrollContainer;
        this.areaName = areaName;
        this.imgStatus = imgStatus;
        this.textPercent = textPercent;
        this.rowAvatar = rowAvatar;
        this.avatar = avatar;
        this.rowName = rowName;
        this.textName = textName;
        this.rowSex = rowSex;
        this.textSex = textSex;
        this.rowBirthday = rowBirthday;
        this.textBirthday = textBirthday;
        this.rowHeight = rowHeight;
        this.textHeight = textHeight;
        this.rowWeight = rowWeight;
        this.textWeight = textWeight;
        this.rowImei = rowImei;
        this.textImei = textImei;
        this.rowPhone = rowPhone;
        this.textPhone = textPhone;
        this.rowFour = rowFour;
        this.textGuardianName = textGuardianName;
        this.textGuardianPhone = textGuardianPhone;
        this.rowRelationship = rowRelationship;
        this.imgRelationship = imgRelationship;
        this.textRelationship = textRelationship;
        this.btnSave = btnSave;
    }

    @NonNull
    public ScrollView getRoot() {
        // getRoot returns the ScrollView itself, not scrollContainer, so adding it to a parent
        // moves the whole scrolling form.
        return rootView;
    }

    @NonNull
    public static EquipmentDataBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EquipmentDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when attaching, so that inflate returns the ScrollView root,
        // which bind casts. With true it would return parent instead.
        View root = inflater.inflate(R.layout.activity_equipment_data, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EquipmentDataBinding bind(@NonNull View rootView) {
        // Each lookup searches rootView and its whole subtree and returns the first view carrying
        // that id.
        LinearLayout scrollContainer = rootView.findViewById(R.id.scroll_container);
        if (scrollContainer == null) {
            // getResourceName gives the id's package:type/entry name for the message.
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.scroll_container));
        }
        // The result is cast to the declared type at this assignment, so a view of the wrong class
        // throws ClassCastException before the null check.
        ItemValueView areaName = rootView.findViewById(R.id.area_name);
        if (areaName == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.area_name));
        }
        ImageView imgStatus = rootView.findViewById(R.id.img_status);
        if (imgStatus == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.img_status));
        }
        TextView textPercent = rootView.findViewById(R.id.text_percent);
        if (textPercent == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.text_percent));
        }
        // Lookups run in field order and stop at the first absent view, so a layout missing
        // several ids reports only the earliest.
        LinearLayout rowAvatar = rootView.findViewById(R.id.row_avatar);
        if (rowAvatar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.row_avatar));
        }
        RoundedImageView avatar = rootView.findViewById(R.id.avatar);
        if (avatar == null) {
            // Like every check here, this throws at once, so a binding is never partly built.
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.avatar));
        }
        // From here down to the IMEI row, names alternate row then value, matching the field list.
        LinearLayout rowName = rootView.findViewById(R.id.row_name);
        if (rowName == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.row_name));
        }
        TextView textName = rootView.findViewById(R.id.text_name);
        if (textName == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.text_name));
        }
        // rowSex, like every row field, is only checked to exist and to be a LinearLayout; its
        // value is reached through textSex.
        LinearLayout rowSex = rootView.findViewById(R.id.row_sex);
        if (rowSex == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.row_sex));
        }
        // A view with id text_sex that is a plain TextView fails the EditText cast here.
        EditText textSex = rootView.findViewById(R.id.text_sex);
        if (textSex == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.text_sex));
        }
        LinearLayout rowBirthday = rootView.findViewById(R.id.row_birthday);
        if (rowBirthday == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.row_birthday));
        }
        // textBirthday is an EditText too; the binding stores no date format or value of its own.
        EditText textBirthday = rootView.findViewById(R.id.text_birthday);
        if (textBirthday == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.text_birthday));
        }
        LinearLayout rowHeight = rootView.findViewById(R.id.row_height);
        if (rowHeight == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.row_height));
        }
        // textHeight and textWeight are EditTexts, so their values come back as Editable text; no
        // number is parsed here.
        EditText textHeight = rootView.findViewById(R.id.text_height);
        if (textHeight == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.text_height));
        }
        LinearLayout rowWeight = rootView.findViewById(R.id.row_weight);
        if (rowWeight == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.row_weight));
        }
        EditText textWeight = rootView.findViewById(R.id.text_weight);
        if (textWeight == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.text_weight));
        }
        LinearLayout rowImei = rootView.findViewById(R.id.row_imei);
        if (rowImei == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.row_imei));
        }
        // textImei is bound as an EditText like the other profile values; nothing in bind changes
        // whether it accepts input.
        EditText textImei = rootView.findViewById(R.id.text_imei);
        if (textImei == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.text_imei));
        }
        // rowPhone and textPhone follow the IMEI row; textPhone is a TextView, not an EditText
        // like the values above it.
        LinearLayout rowPhone = rootView.findViewById(R.id.row_phone);
        if (rowPhone == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.row_phone));
        }
        TextView textPhone = rootView.findViewById(R.id.text_phone);
        if (textPhone == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.text_phone));
        }
        // rowFour is checked before both guardian views, so if the row and a guardian view are
        // both absent, the error names the row.
        LinearLayout rowFour = rootView.findViewById(R.id.row_four);
        if (rowFour == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.row_four));
        }
        TextView textGuardianName = rootView.findViewById(R.id.text_guardian_name);
        if (textGuardianName == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.text_guardian_name));
        }
        TextView textGuardianPhone = rootView.findViewById(R.id.text_guardian_phone);
        if (textGuardianPhone == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.text_guardian_phone));
        }
        LinearLayout rowRelationship = rootView.findViewById(R.id.row_relationship);
        if (rowRelationship == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.row_relationship));
        }
        // Both avatar and imgRelationship are RoundedImageView; an ordinary ImageView with either
        // id fails the cast.
        RoundedImageView imgRelationship = rootView.findViewById(R.id.img_relationship);
        if (imgRelationship == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.img_relationship));
        }
        TextView textRelationship = rootView.findViewById(R.id.text_relationship);
        if (textRelationship == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.text_relationship));
        }
        // The save button is looked up last, so a layout without it fails only after all
        // twenty-six other views were found.
        FilletButton btnSave = rootView.findViewById(R.id.btn_save);
        if (btnSave == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.btn_save));
        }
        // rootView must be a ScrollView; any other root throws ClassCastException here, after
        // every lookup has passed.
        return new EquipmentDataBinding((ScrollView) rootView, scrollContainer, areaName, imgStatus, textPercent, rowAvatar, avatar, rowName, textName, rowSex, textSex, rowBirthday, textBirthday, rowHeight, textHeight, rowWeight, textWeight, rowImei, textImei, rowPhone, textPhone, rowFour, textGuardianName, textGuardianPhone, rowRelationship, imgRelationship, textRelationship, btnSave);
    }
}
