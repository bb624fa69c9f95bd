package unnamed;

import cn.dradaria.care.R;

/**
 * Icons and backgrounds of the base views.
 */
public final class ClearIconResources {
    public static final int progressDrawable = R.drawable.progressdrawable;
    public static final int playing_icon_animation = R.drawable.playing_icon_animation;
    public static final int stopped_icon = R.drawable.stopped_icon;
    public static final int logInfoBackground = R.drawable.loginfobackground;
    public static final int logWarnBackground = R.drawable.logwarnbackground;
    public static final int logErrorBackground = R.drawable.logerrorbackground;
    public static final int loadingAnimation = R.drawable.loadinganimation;
    public static final int backIndicator = R.drawable.backindicator;
    public static final int progressIcon = R.drawable.progressicon;
    public static final int defaultClearIcon = R.drawable.defaultclearicon;
    public static final int ICON = R.drawable.icon;
    public static final int statusIcon9 = R.drawable.statusicon9;
    public static final int statusIcon1 = R.drawable.statusicon1;
    public static final int statusIcon5 = R.drawable.statusicon5;
    public static final int statusIcon2 = R.drawable.statusicon2;
    public static final int statusIcon3 = R.drawable.statusicon3;
    public static final int statusIcon4 = R.drawable.statusicon4;
    public static final int statusIcon8 = R.drawable.statusicon8;
    public static final int statusIcon14 = R.drawable.statusicon14;
    public static final int statusIcon7 = R.drawable.statusicon7;
    public static final int checkedBackground = R.drawable.checkedbackground;
    public static final int uncheckedBackground = R.drawable.uncheckedbackground;
    public static final int defaultColor = R.color.clear_default_color;
    public static final int emojiLaugh = R.drawable.emojilaugh;
    public static final int emojiSad = R.drawable.emojisad;
    public static final int emojiSleep = R.drawable.emojisleep;
    public static final int emojiSmile = R.drawable.emojismile;
    public static final int emojiEat = R.drawable.emojieat;
    public static final int emojiSweat = R.drawable.emojisweat;
    public static final int emojiPoo = R.drawable.emojipoo;
    public static final int emojiSick = R.drawable.emojisick;
    public static final int emojiOut = R.drawable.emojiout;
    public static final int emojiHungry = R.drawable.emojihungry;
    public static final int defaultIcon = R.drawable.defaulticon;
    public static final int relationAvatar1 = R.drawable.relationavatar1;
    public static final int relationAvatar2 = R.drawable.relationavatar2;
    public static final int relationAvatar3 = R.drawable.relationavatar3;
    public static final int relationAvatar4 = R.drawable.relationavatar4;
    public static final int relationAvatar5 = R.drawable.relationavatar5;
    public static final int relationAvatar6 = R.drawable.relationavatar6;
    public static final int relationAvatar7 = R.drawable.relationavatar7;
    public static final int relationAvatar8 = R.drawable.relationavatar8;
    public static final int relationAvatar9 = R.drawable.relationavatar9;
    public static final int switchOffIcon = R.drawable.switchofficon;
    public static final int switchOnIcon = R.drawable.switchonicon;
    public static final int statusRegisteredIcon = R.drawable.statusregisteredicon;
    public static final int statusUnregisteredIcon = R.drawable.statusunregisteredicon;
}
