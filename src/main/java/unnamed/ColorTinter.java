/*
 * Tints colors that match a theme mask color, with strength growing logarithmically with a
 * percentage scaled by screen density. Settings are fixed at construction, either passed in or
 * read from theme attributes and display metrics. tintIfMatch checks the enabled flag and the mask
 * match, then applyTint blends the tint over an opaque copy using computeFactor, adds a faint
 * overlay, and restores the input alpha.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import cn.dradaria.care.R;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public class ColorTinter {

    /**
     * 叠加色使用的透明度
     */
    private static final int ALPHA_STEP = (int) Math.round(255 / 50.0);


    private final boolean enabled;
    private final int tintColor;
    private final int overlayColor;
    private final int maskColor;
    /**
     * Divides the percentage in computeFactor; zero or negative turns tinting off.
     */
    private final float density;

    /**
     * 根据百分比计算着色后的颜色
     *
     * @param originalColor 原始颜色
     * @param percentage    百分比
     * @return 着色后的颜色
     */
    public int applyTint(int originalColor, float percentage) {
        float factor = computeFactor(percentage);
        int originalAlpha = Color.alpha(originalColor);

        // Blending an opaque copy keeps the input alpha from weakening the tint; a factor of 0
        // leaves the RGB unchanged.
        int tinted = MaterialColors.layer(ColorUtils.setAlphaComponent(originalColor, 255), tintColor, factor);
        // Skipped when no tint applies or the overlay equals Color.TRANSPARENT.
        if (factor > 0 && overlayColor != Color.TRANSPARENT) {
            tinted = MaterialColors.layer(tinted, ColorUtils.setAlphaComponent(overlayColor, ALPHA_STEP));
        }
        return ColorUtils.setAlphaComponent(tinted, originalAlpha);
    }

    /**
     * Returns 0 for non-positive input, else at least 0.02 and at most 1: percentage 2 at density
     * 2 gives 2 + 4.5 * ln 2 ≈ 5.12, so 0.0512.
     */
    public float computeFactor(float percentage) {
        if (density <= 0 || percentage <= 0) {
            return 0;
        }
		float ratio = 2 + 4.5f * (float) Math.log1p(percentage / density);
		return Math.min(ratio / 100, 1f);
    }

    /**
     * 启用且原始颜色（不计透明度）与遮罩色一致时，进行着色
     *
     * @param originalColor 原始颜色
     * @param percentage    百分比
     * @return 着色后颜色
     */
    public int tintIfMatch(int originalColor, float percentage) {
        if (!enabled || !matchesMask(originalColor)) {
            return originalColor;
        }
        return applyTint(originalColor, percentage);
    }

    /**
     * Compares whole ints, so a mask color with less than full alpha never matches.
     */
    private boolean matchesMask(int originalColor) {
        return ColorUtils.setAlphaComponent(originalColor, 255) == maskColor;
    }

    /**
     * 对遮罩色进行着色
     *
     * @param percentage 百分比
     * @return 着色后颜色
     */
    public int tintWithDefault(float percentage) {
        // Returns maskColor unchanged when disabled or when maskColor is not fully opaque.
        return tintIfMatch(maskColor, percentage);
    }

    /**
     * 检查是否生效
     *
     * @return 是否生效
     */
    public boolean isEnabled() {
        return enabled;
    }

    public ColorTinter(boolean active,
                int tintColor,
                int overlayColor,
                int maskColor,
                float displayDensity) {
        this.enabled = active;
        this.tintColor = tintColor;
        this.overlayColor = overlayColor;
        this.maskColor = maskColor;
        this.density = displayDensity;
    }

    /**
     * 构造 ColorTinter（读取主题属性与屏幕密度）
     */
    public ColorTinter(Context context) {
        // Missing attributes fall back to disabled and transparent, so tintIfMatch then returns
        // its input.
        this(
            MaterialAttributes.resolveBoolean(context,
                R.attr.tintEnabled, false),
            MaterialColors.getColor(context,
                R.attr.tintColor, Color.TRANSPARENT),
            MaterialColors.getColor(context,
                R.attr.overlayColor, Color.TRANSPARENT),
            MaterialColors.getColor(context,
                R.attr.maskColor, Color.TRANSPARENT),
            context.getResources().getDisplayMetrics().density
        );
    }

}
