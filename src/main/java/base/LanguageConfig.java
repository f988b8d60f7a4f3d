package base;

import java.util.Collections;

/**
 * Which store SKUs unlock which letter category. A free category has no entry.
 */
public final class LanguageConfig {
    public static final LanguageMap languages = new LanguageMap();

    static {
        languages.put("consonants", Collections.singletonList("consonants_pack"));
    }
}
