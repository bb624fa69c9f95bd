package unnamed;

import cn.dradaria.care.R;

public final class AnimationRes {
    public static final int popupAnimationStyle = R.style.PopupAnimation;
}
