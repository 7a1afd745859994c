package androidx.collection;

/**
 * collection's MutableScatterMap under its generated name, over the real map: d is findInsertIndex
 * (negative and inverted for an absent key), b and c the keys and values arrays it writes into.
 */
public final class t_2 {
    public final MutableScatterMap<Object, Object> map;

    public t_2(int initialCapacity) {
        map = new MutableScatterMap<>(initialCapacity);
    }

    public int d(Object key) {
        return map.findInsertIndex(key);
    }

    public Object[] getB() {
        return map.keys;
    }

    public Object[] getC() {
        return map.values;
    }
}
