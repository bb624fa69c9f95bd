/*
 * Builds a LoadedComponent from an Android Context and a LoadResult.
 */
package unnamed;

import android.content.Context;

public interface ComponentFactory {
    LoadedComponent createComponent(Context context, LoadResult loadResult);
}
