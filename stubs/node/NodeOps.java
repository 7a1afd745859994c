package node;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** ComposeUiNode's constructor and setters under the names the glue uses (two names each). */
public final class NodeOps {
    public static final Function0<ComposeUiNode> factory = ComposeUiNode.Companion.getConstructor();
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function0<ComposeUiNode> nodeFactory = factory;
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> measurePolicySetter = setMeasurePolicy;
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> localMapSetter = setLocalMap;
    public static final Function2<ComposeUiNode, Integer, Unit> keyHashSetter = setKeyHash;

    private NodeOps() {
    }
}
