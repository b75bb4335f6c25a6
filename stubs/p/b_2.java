// Stand-in for the support library's iterable map: an insertion-ordered map whose a() iterates
// its entries.
package p;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class b_2<K, V> extends LinkedHashMap<K, V> {

    public Iterator<Map.Entry<K, V>> a() {
        return entrySet().iterator();
    }
}
