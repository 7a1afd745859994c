package f1;

import node.NodeOps;

/** ComposeUiNode's constructor and setters under their generated names (node.NodeOps): b, f, e, g. */
public final class j {
    public static final kotlin.jvm.functions.Function0<?> b = NodeOps.factory;
    public static final kotlin.jvm.functions.Function2<?, ?, ?> f = NodeOps.setMeasurePolicy;
    public static final kotlin.jvm.functions.Function2<?, ?, ?> e = NodeOps.setLocalMap;
    public static final kotlin.jvm.functions.Function2<?, ?, ?> g = NodeOps.setKeyHash;

    private j() {
    }
}
