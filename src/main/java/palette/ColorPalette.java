package palette;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The nine brush colours of the colour popup, row by row. The first is the default brush colour.
 */
public final class ColorPalette {
    private static final List<Integer> COLORS = Arrays.asList(
            0xFF1565C0, 0xFFC62828, 0xFF2E7D32,
            0xFFF9A825, 0xFF6A1B9A, 0xFFEF6C00,
            0xFF00838F, 0xFFAD1457, 0xFF212121);

    public static List<Integer> getColors() {
        return new ArrayList<>(COLORS);
    }
}
