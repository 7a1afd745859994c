package components;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Firebase's `LazySet`: a set of provided values made on first use; providers that come before are
 * kept in `pending`. `values` is null until made.
 */
public final class LazySet {
    public volatile Set<Object> values;
    public final Set<Object> pending = ConcurrentHashMap.newKeySet();
}
