package node;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** ComposeUiNode's constructors and setters under the names app/render/compose uses: NodeOps' and the virtual one. */
public final class ComposeNodeFactory {
    public static final Function0<ComposeUiNode> virtualConstructor = ComposeUiNode.Companion.getVirtualConstructor();
    public static final Function0<ComposeUiNode> nodeConstructor = NodeOps.factory;
    public static final Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = NodeOps.setKeyHash;
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = NodeOps.setMeasurePolicy;
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocals = NodeOps.setLocalMap;

    private ComposeNodeFactory() {
    }
}
