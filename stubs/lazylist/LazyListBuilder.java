package lazylist;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/** Foundation's LazyListScope under a readable name: item (its default-argument form) and items hand on to it. */
public final class LazyListBuilder {
    public final LazyListScope scope;

    public LazyListBuilder(LazyListScope scope) {
        this.scope = scope;
    }

    /** Bit 0 of mask defaults the key. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void item(LazyListBuilder builder, Object key, G0.b_2 content, int mask) {
        builder.scope.item((mask & 1) != 0 ? null : key, null, (Function3) content);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void items(int count, Function1 key, Function1 contentType, G0.b_2 itemContent) {
        scope.items(count, key, contentType, (Function4) itemContent);
    }
}
