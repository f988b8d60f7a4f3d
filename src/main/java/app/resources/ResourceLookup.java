/*
 * Resolves resource names to int ids for a Context; a second form also takes a checked flag.
 */
package app.resources;

import android.content.Context;

public interface ResourceLookup {
    int findResourceId(Context context, String resourceName);
    int findResourceIdChecked(Context context, String resourceName, boolean isChecked);
}
