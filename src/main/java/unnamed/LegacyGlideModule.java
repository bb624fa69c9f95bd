package unnamed;

import android.content.Context;

import com.bumptech.glide.Registry;

/**
 * Hook for applying global Glide options and registering Glide components.
 */
@Deprecated
public interface LegacyGlideModule {

    /**
     * Apply any global Glide configuration options.
     *
     * @param context The initialization context.
     * @param builder The initialization helper object to use to apply options.
     */
    void applyOptions(Context context, com.bumptech.glide.GlideBuilder builder);

    /**
     * Register components with Glide's registry.
     *
     * @param context  The initialization context.
     * @param glide    The Glide instance.
     * @param registry The registry to add components to.
     */
    void registerComponents(Context context, com.bumptech.glide.Glide glide, Registry registry);
}
