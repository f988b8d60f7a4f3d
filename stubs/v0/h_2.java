// Stand-in for Glide's array pool (obfuscated name in the first commit): hands out a pooled array
// of at least the asked length, or a new one, and takes arrays back for reuse.
package v0;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class h_2 {
    private final HashMap<Class, ArrayList<Object>> pooled = new HashMap<>();

    /** An array of the class's type with length at least size, taken from the pool when it has one. */
    public final synchronized Object d(int size, Class arrayClass) {
        ArrayList<Object> arrays = pooled.get(arrayClass);
        if (arrays != null) {
            Iterator<Object> it = arrays.iterator();
            while (it.hasNext()) {
                Object array = it.next();
                if (Array.getLength(array) >= size) {
                    it.remove();
                    return array;
                }
            }
        }
        return Array.newInstance(arrayClass.getComponentType(), size);
    }

    /** Puts an array back for later calls of d. */
    public final synchronized void h(Object array) {
        pooled.computeIfAbsent(array.getClass(), c -> new ArrayList<>()).add(array);
    }
}
