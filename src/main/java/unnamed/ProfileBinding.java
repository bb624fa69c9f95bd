/*
 * Binds the views of the profile layout to typed fields. bind looks up twenty-eight views under
 * the root in a fixed order, and every one of them is required. Only when all are found does it
 * call the private constructor, which keeps a subset as public fields plus a second set of public
 * aliases for the same objects. Both inflate overloads build the layout from R.layout.profile and
 * then go through bind, so every entry point ends in the same checks. A missing view stops the
 * chain, and the exception names that view's resource.
 */
package unnamed;

import cn.dradaria.care.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lk.baselibrary.customview.KeyValueView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ProfileBinding {
    /**
     * The inflated layout root. bind casts it to RelativeLayout, so the layout's root element must
     * be one.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * The six key-value rows in layout order. Each row is also exposed under a student-data alias
     * below.
     */
    public final KeyValueView keyValueFirst;
    public final KeyValueView keyValueSecond;
    public final KeyValueView keyValueThird;
    public final KeyValueView keyValueFourth;
    public final KeyValueView keyValueFifth;
    public final KeyValueView keyValueSixth;
    /**
     * The four containers layout_first to layout_fourth. The same objects back layoutSave,
     * layoutEdit, btnBack and btnQrcode.
     */
    @NonNull
    public final LinearLayout layoutFirst;
    @NonNull
    public final LinearLayout layoutSecond;
    @NonNull
    public final LinearLayout layoutThird;
    @NonNull
    public final LinearLayout layoutFourth;
    /**
     * The view with id avatar. bind also looks up avatarImg and iv_avatar but does not keep them.
     */
    public final RoundedImageView avatarView;

    // The student data screen's names for the same views.
    public final LinearLayout layoutSave;
    /**
     * Holds the layout_second container, the same object as layoutSecond.
     */
    public final LinearLayout layoutEdit;
    /**
     * Holds the layout_third container, the same object as layoutThird.
     */
    public final LinearLayout btnBack;
    /**
     * Holds the layout_fourth container, the same object as layoutFourth.
     */
    public final LinearLayout btnQrcode;
    /**
     * Holds the view with id avatar, the same object as avatarView, not the view found under
     * avatarImg.
     */
    public final RoundedImageView avatarImage;
    /**
     * The keyValue_first row, shared with keyValueFirst.
     */
    public final KeyValueView kvName;
    /**
     * The keyValue_second row, shared with keyValueSecond.
     */
    public final KeyValueView kvSex;
    /**
     * The keyValue_third row, shared with keyValueThird.
     */
    public final KeyValueView kvSchool;
    /**
     * The keyValue_fourth row, shared with keyValueFourth.
     */
    public final KeyValueView kvClass;
    /**
     * The keyValue_fifth row, shared with keyValueFifth.
     */
    public final KeyValueView kvStudentNo;
    /**
     * The keyValue_sixth row, shared with keyValueSixth.
     */
    public final KeyValueView kvPhone;

    /**
     * Receives the root and the twenty-eight looked-up views in bind's order but keeps only twelve
     * of them. The root is stored once; the six rows, the four layout containers and avatarView
     * are each stored under two names. The other seventeen views, such as the battery, power,
     * watch, title, body and remaining image views, were required by bind but are dropped here.
     */
    private ProfileBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatarImg,
                           @NonNull ImageView ivBatteryFirst, @NonNull ImageView ivBatterySecond,
                           @NonNull ImageView ivPowerBattery, @NonNull KeyValueView keyValueFirst,
                           @NonNull KeyValueView keyValueSecond, @NonNull KeyValueView keyValueView,
                           @NonNull KeyValueView keyValueThird, @NonNull KeyValueView keyValueFourth,
                           @NonNull KeyValueView keyValueFifth, @NonNull KeyValueView keyValueSixth,
                           @NonNull LinearLayout llBatteryFirst, @NonNull LinearLayout layoutFirst,
                           @NonNull LinearLayout llKeyValueFourth, @NonNull LinearLayout layoutSecond,
                           @NonNull LinearLayout llKeyValueThird, @NonNull LinearLayout layoutThird,
                           @NonNull LinearLayout llPowerBattery, @NonNull LinearLayout llPowerStatus,
                           @NonNull LinearLayout llWatchInfo, @NonNull LinearLayout layoutFourth,
                           @NonNull LinearLayout llWatchList,
                           @NonNull LinearLayout llAvatar, @NonNull RoundedImageView ivAvatar,
                           @NonNull RoundedImageView avatarView, @NonNull RelativeLayout rlBody,
                           @NonNull RelativeLayout rlTitle, @NonNull TextView tvChangePhoto) {
        this.rootView = rootView;
        // The aliases are assigned first, and they point at the same view objects as the plain
        // fields set after them, so a change made through either name shows in both.
        this.layoutSave = layoutFirst;
        this.layoutEdit = layoutSecond;
        this.btnBack = layoutThird;
        this.btnQrcode = layoutFourth;
        this.avatarImage = avatarView;
        this.kvName = keyValueFirst;
        this.kvSex = keyValueSecond;
        this.kvSchool = keyValueThird;
        this.kvClass = keyValueFourth;
        this.kvStudentNo = keyValueFifth;
        this.kvPhone = keyValueSixth;
        this.keyValueFirst = keyValueFirst;
        this.keyValueSecond = keyValueSecond;
        this.keyValueThird = keyValueThird;
        this.keyValueFourth = keyValueFourth;
        this.keyValueFifth = keyValueFifth;
        this.keyValueSixth = keyValueSixth;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.layoutFourth = layoutFourth;
        this.avatarView = avatarView;
    }

    /**
     * The given view must be the inflated profile root whose subtree holds every required id. It
     * must also be a RelativeLayout, because of the cast before construction.
     */
    @NonNull
    public static ProfileBinding bind(View rootView) {
        // id always holds the id of the latest lookup, so when the chain falls through to the end
        // it names the view that was not found.
        int id;
        id = R.id.avatarImg;
        // A null result from ViewFinder counts as missing and skips every later lookup. When
        // several views are absent, the order of the chain decides which one is reported.
        ImageView avatarImg = ViewFinder.findChildViewById(rootView, id);
        if (avatarImg != null) {
            // The battery and power views are required even though the binding keeps no reference
            // to them.
            id = R.id.iv_battery_first;
            ImageView ivBatteryFirst = ViewFinder.findChildViewById(rootView, id);
            if (ivBatteryFirst != null) {
                id = R.id.iv_battery_second;
                ImageView ivBatterySecond = ViewFinder.findChildViewById(rootView, id);
                if (ivBatterySecond != null) {
                    id = R.id.iv_power_battery;
                    ImageView ivPowerBattery = ViewFinder.findChildViewById(rootView, id);
                    if (ivPowerBattery != null) {
                        // keyValue_first through keyValue_sixth become both keyValueFirst to
                        // keyValueSixth and kvName to kvPhone.
                        id = R.id.keyValue_first;
                        KeyValueView keyValueFirst = ViewFinder.findChildViewById(rootView, id);
                        if (keyValueFirst != null) {
                            id = R.id.keyValue_second;
                            KeyValueView keyValueSecond = ViewFinder.findChildViewById(rootView, id);
                            if (keyValueSecond != null) {
                                // This id is a numeric literal rather than an R.id constant. The
                                // view found with it reaches the constructor as keyValueView and
                                // is not stored.
                                id = 2131297279;
                                KeyValueView keyValueView = ViewFinder.findChildViewById(rootView, id);
                                if (keyValueView != null) {
                                    id = R.id.keyValue_third;
                                    KeyValueView keyValueThird = ViewFinder.findChildViewById(rootView, id);
                                    if (keyValueThird != null) {
                                        id = R.id.keyValue_fourth;
                                        KeyValueView keyValueFourth = ViewFinder.findChildViewById(rootView, id);
                                        if (keyValueFourth != null) {
                                            id = R.id.keyValue_fifth;
                                            KeyValueView keyValueFifth = ViewFinder.findChildViewById(rootView, id);
                                            if (keyValueFifth != null) {
                                                id = R.id.keyValue_sixth;
                                                KeyValueView keyValueSixth = ViewFinder.findChildViewById(rootView, id);
                                                if (keyValueSixth != null) {
                                                    // The ll_ containers are checked only for presence.
                                                    // The layout_first to layout_fourth views between
                                                    // them are the ones kept.
                                                    id = R.id.ll_battery_first;
                                                    LinearLayout llBatteryFirst = ViewFinder.findChildViewById(rootView, id);
                                                    if (llBatteryFirst != null) {
                                                        // layout_first is kept as both layoutFirst and
                                                        // layoutSave.
                                                        id = R.id.layout_first;
                                                        LinearLayout layoutFirst = ViewFinder.findChildViewById(rootView, id);
                                                        if (layoutFirst != null) {
                                                            id = R.id.ll_keyValue_fourth;
                                                            LinearLayout llKeyValueFourth = ViewFinder.findChildViewById(rootView, id);
                                                            if (llKeyValueFourth != null) {
                                                                // layout_second is kept as both layoutSecond and
                                                                // layoutEdit.
                                                                id = R.id.layout_second;
                                                                LinearLayout layoutSecond = ViewFinder.findChildViewById(rootView, id);
                                                                if (layoutSecond != null) {
                                                                    id = R.id.ll_keyValue_third;
                                                                    LinearLayout llKeyValueThird = ViewFinder.findChildViewById(rootView, id);
                                                                    if (llKeyValueThird != null) {
                                                                        // layout_third is kept as both layoutThird and
                                                                        // btnBack.
                                                                        id = R.id.layout_third;
                                                                        LinearLayout layoutThird = ViewFinder.findChildViewById(rootView, id);
                                                                        if (layoutThird != null) {
                                                                            id = R.id.ll_power_battery;
                                                                            LinearLayout llPowerBattery = ViewFinder.findChildViewById(rootView, id);
                                                                            if (llPowerBattery != null) {
                                                                                id = R.id.ll_power_status;
                                                                                LinearLayout llPowerStatus = ViewFinder.findChildViewById(rootView, id);
                                                                                if (llPowerStatus != null) {
                                                                                    id = R.id.ll_watch_info;
                                                                                    LinearLayout llWatchInfo = ViewFinder.findChildViewById(rootView, id);
                                                                                    if (llWatchInfo != null) {
                                                                                        // layout_fourth is kept as both layoutFourth and
                                                                                        // btnQrcode.
                                                                                        id = R.id.layout_fourth;
                                                                                        LinearLayout layoutFourth = ViewFinder.findChildViewById(rootView, id);
                                                                                        if (layoutFourth != null) {
                                                                                            id = R.id.ll_watch_list;
                                                                                            LinearLayout llWatchList = ViewFinder.findChildViewById(rootView, id);
                                                                                            if (llWatchList != null) {
                                                                                                // llAvatar and iv_avatar are required, but only the
                                                                                                // view with id avatar is stored, as avatarView and
                                                                                                // avatarImage.
                                                                                                id = R.id.ll_avatar;
                                                                                                LinearLayout llAvatar = ViewFinder.findChildViewById(rootView, id);
                                                                                                if (llAvatar != null) {
                                                                                                    id = R.id.iv_avatar;
                                                                                                    RoundedImageView ivAvatar = ViewFinder.findChildViewById(rootView, id);
                                                                                                    if (ivAvatar != null) {
                                                                                                        id = R.id.avatar;
                                                                                                        RoundedImageView avatarView = ViewFinder.findChildViewById(rootView, id);
                                                                                                        if (avatarView != null) {
                                                                                                            // The body, title and change-photo views end the
                                                                                                            // chain. They must also exist but are not kept.
                                                                                                            id = R.id.rl_body;
                                                                                                            RelativeLayout rlBody = ViewFinder.findChildViewById(rootView, id);
                                                                                                            if (rlBody != null) {
                                                                                                                id = R.id.rl_title;
                                                                                                                RelativeLayout rlTitle = ViewFinder.findChildViewById(rootView, id);
                                                                                                                if (rlTitle != null) {
                                                                                                                    id = R.id.tv_change_photo;
                                                                                                                    TextView tvChangePhoto = ViewFinder.findChildViewById(rootView, id);
                                                                                                                    if (tvChangePhoto != null) {
                                                                                                                        // Reached only when all twenty-eight lookups
                                                                                                                        // succeed. The cast throws ClassCastException if the
                                                                                                                        // root is not a RelativeLayout.
                                                                                                                        return new ProfileBinding((RelativeLayout) rootView,
                                                                                                                                avatarImg, ivBatteryFirst, ivBatterySecond,
                                                                                                                                ivPowerBattery, keyValueFirst, keyValueSecond,
                                                                                                                                keyValueView, keyValueThird, keyValueFourth,
                                                                                                                                keyValueFifth, keyValueSixth, llBatteryFirst,
                                                                                                                                layoutFirst, llKeyValueFourth, layoutSecond,
                                                                                                                                llKeyValueThird, layoutThird, llPowerBattery,
                                                                                                                                llPowerStatus, llWatchInfo, layoutFourth,
                                                                                                                                llWatchList, llAvatar, ivAvatar, avatarView,
                                                                                                                                rlBody, rlTitle, tvChangePhoto);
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
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its package:type/name text for the message. If
        // the id has no resource entry, it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here makes a layout that lacks a required view fail at bind time, before any
        // field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // The parent is passed so the root gets its layout params, while false keeps inflate
        // returning the profile root itself. The parent must be non-null when attachToParent is
        // true, since the root is then added by hand.
        View root = inflater.inflate(R.layout.profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws with the root already added to the
        // parent.
        return bind(root);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
