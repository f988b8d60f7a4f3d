package common;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The letter packs as the purchase popup shows them: per SKU its title and description, per pack
 * id (a category) the groups it belongs to. The first group of a pack picks the packs whose
 * images the popup shows with it.
 */
public final class PackCatalog {
    public static final HashMap<String, String> productTitles = new HashMap<>();
    public static final HashMap<String, String> productDescriptions = new HashMap<>();
    public static final LinkedHashMap<String, List<String>> packGroups = new LinkedHashMap<>();

    static {
        productTitles.put("consonants_pack", "Consonants");
        productDescriptions.put("consonants_pack", "Unlocks every consonant of the lessons.");
        packGroups.put("vowels", Arrays.asList("vowels", "letters"));
        packGroups.put("consonants", Arrays.asList("letters"));
    }
}
