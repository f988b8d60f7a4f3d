// Stand-in for the ArrayMap of the collection library as the first commit names it (obfuscated
// name): the real androidx.collection.ArrayMap, sized up front.
package g;

import androidx.collection.ArrayMap;

public final class b_2 extends ArrayMap {
    public b_2(int capacity) {
        super(capacity);
    }
}
