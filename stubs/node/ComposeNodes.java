package node;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** ComposeUiNode's constructor and setters under readable names: the same as NodeOps'. */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ComposeNodes {
    public static final Function0<Object> Constructor = (Function0) NodeOps.factory;
    public static final Function2<Object, Object, Unit> SetCompositionLocalMap = (Function2) NodeOps.setLocalMap;
    public static final Function2<Object, Object, Unit> SetMeasurePolicy = (Function2) NodeOps.setMeasurePolicy;
    public static final Function2<Object, Object, Unit> SetCompositeKeyHash = (Function2) NodeOps.setKeyHash;

    private ComposeNodes() {
    }
}
