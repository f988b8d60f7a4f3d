package base;

import java.util.HashMap;
import java.util.List;

/**
 * Category name to the SKUs that unlock it.
 */
public final class LanguageMap extends HashMap<String, List<String>> {
}
