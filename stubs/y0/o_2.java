package y0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;

/**
 * Compose's Composer under its generated name: compiled composable bodies call the composer by
 * hand, under these names. It wraps the real composer (on recomposition the runtime hands its own
 * composer to the lambdas) and hands each call on to it. Its readable names, runtime.SlotComposer and
 * runtime.Composer, are the same wrapper: every wrapper is made under the last by {@link #of}.
 */
public class o_2 {
    public final Composer real;

    protected o_2(Composer real) {
        this.real = real;
    }

    /** The wrapper over a real composer; a wrapper given here is returned as it is. */
    public static runtime.Composer of(Object composer) {
        // Each call on a real composer makes a new wrapper, so two wrappers of one composer are
        // never the same object.
        return composer instanceof runtime.Composer ? (runtime.Composer) composer : new runtime.Composer((Composer) composer);
    }

    /** The real composer under a wrapper or a real composer. */
    public static Composer unwrap(Object composer) {
        return composer instanceof o_2 ? ((o_2) composer).real : (Composer) composer;
    }

    public boolean getSkipping() {
        return real.getSkipping();
    }

    public boolean canSkip() {
        return real.getSkipping();
    }

    public void skipToGroupEnd() {
        real.skipToGroupEnd();
    }

    /** getSkipping under its generated name. */
    public boolean z() {
        return real.getSkipping();
    }

    /** skipToGroupEnd under its generated and its readable name. */
    public void N() {
        real.skipToGroupEnd();
    }

    public void skip() {
        real.skipToGroupEnd();
    }

    public void startReplaceableGroup(int key) {
        real.startReplaceableGroup(key);
    }

    public void startReplaceGroup(int key) {
        real.startReplaceGroup(key);
    }

    /** The same as end. */
    public void endGroup(boolean isNode) {
        end(isNode);
    }

    /** Closes the group or node opened last: the node when isNode, else a replaceable group. */
    public void end(boolean isNode) {
        if (isNode) {
            real.endNode();
        } else {
            // Groups opened by T or startReplaceGroup are closed here with endReplaceableGroup,
            // not endReplaceGroup.
            real.endReplaceableGroup();
        }
    }

    public int getCompoundKeyHash() {
        return real.getCompoundKeyHash();
    }

    public CompositionLocalMap getCurrentCompositionLocalMap() {
        return real.getCurrentCompositionLocalMap();
    }

    /** The readable getters as methods: isSkipping, currentCompositionLocalMap. */
    public boolean isSkipping() {
        return real.getSkipping();
    }

    public CompositionLocalMap currentCompositionLocalMap() {
        return real.getCurrentCompositionLocalMap();
    }

    public CompositionLocalMap currentLocals() {
        return real.getCurrentCompositionLocalMap();
    }

    public CompositionLocalMap currentLocalMap() {
        return real.getCurrentCompositionLocalMap();
    }

    public Object consume(CompositionLocal<?> local) {
        return real.consume(local);
    }

    public boolean changed(Object value) {
        return real.changed(value);
    }

    public void startReusableNode() {
        real.startReusableNode();
    }

    public boolean getInserting() {
        return real.getInserting();
    }

    public <T> void createNode(Function0<? extends T> factory) {
        real.createNode(factory);
    }

    public void useNode() {
        real.useNode();
    }

    public Object rememberedValue() {
        return real.rememberedValue();
    }

    /** startReplaceGroup under its generated name. */
    public void T(int key) {
        real.startReplaceGroup(key);
    }

    /** startReplaceableGroup under its generated name. */
    public void U(int key) {
        real.startReplaceableGroup(key);
    }

    /** end under its generated name. */
    public void q(boolean isNode) {
        end(isNode);
    }

    /** rememberedValue under its generated name; the runtime's empty marker is l_2.a. */
    public Object I() {
        Object value = real.rememberedValue();
        // Composer.Empty never comes back from here, so callers must compare with l_2.a instead.
        return value == Composer.Companion.getEmpty() ? l_2.a : value;
    }

    /** updateRememberedValue under its generated name. */
    public void d0(Object value) {
        real.updateRememberedValue(value);
    }

    /** changed under its generated name. */
    public boolean h(Object value) {
        return real.changed(value);
    }

    /** changedInstance under its generated name. */
    public boolean f(Object value) {
        return real.changedInstance(value);
    }

    /** consume under its generated name. */
    public Object k(CompositionLocal<?> local) {
        return real.consume(local);
    }

    /** currentCompositionLocalMap under its generated name. */
    public CompositionLocalMap m() {
        return real.getCurrentCompositionLocalMap();
    }

    /** startReusableNode under its generated name. */
    public void X() {
        real.startReusableNode();
    }

    /** createNode under its generated name. */
    public <T> void l(Function0<? extends T> factory) {
        real.createNode(factory);
    }

    /** useNode under its generated name. */
    public void g0() {
        real.useNode();
    }
}
