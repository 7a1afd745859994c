/*
 * Robolectric tests of AbstractValueHolder through a minimal subclass. They check each role the
 * holder takes by its tag: observable property, keyframe list, bounded pool queue, loader wrapper,
 * state-layer drawer, and ASN.1 type checker. Each test builds a Holder from a value and a tag and
 * asserts what comes out, so the tag-to-behaviour mapping is pinned only as far as these
 * assertions go.
 */
package app.asn1.codec

import android.graphics.Paint
import android.graphics.Region
import android.view.animation.LinearInterpolator
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.compose.idle
import asn1.Asn1Primitive
import asn1.Asn1Sequence
import asn1.Asn1TaggedObject
import binding.BindingTarget
import com.airbnb.lottie.value.Keyframe
import coroutines.JobScope
import indicator.StateLayer
import java.util.ArrayDeque
import kotlin.reflect.KProperty
import kotlinx.coroutines.runBlocking
import loader.DelegatingLoader
import loader.LoaderSource
import loader.MultiLoaderFactory
import node.NodeDrawScope
import org.bouncycastle.asn1.ASN1Integer
import org.bouncycastle.asn1.DEROctetString
import org.bouncycastle.asn1.DERSequence
import org.bouncycastle.asn1.DERTaggedObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pool.PoolKey
import runtime.MutableState

@RunWith(RobolectricTestRunner::class)
class AbstractValueHolderTest {
    /**
     * Stubs the abstract members and records each property change as name, old value and new
     * value, in that order.
     */
    private class Holder : AbstractValueHolder {
        constructor(value: Any?, tag: Int) : super(value, tag)
        constructor(tag: Int) : super(tag)

        val changes = mutableListOf<Any?>()

        override fun onPropertyChanged(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
            changes.addAll(listOf(property.name, oldValue, newValue))
        }

        override fun encode(target: BindingTarget) {}
        override fun writeField(index: Int, time: Long, flag: Boolean) {}
        override fun encodeWith(target: BindingTarget, scope: JobScope) {}
        override fun getItems() = emptyList<Any>()
        override val size = 0
    }

    /**
     * Runs the block and returns the message of the exception it must throw; the !! fails the test
     * if nothing is thrown.
     */
    private fun failure(block: () -> Unit) = runCatching(block).exceptionOrNull()!!.message

    @Test
    fun propertyKeyframesAndPool() {
        // Tag 6 acts as an observable property, and setting "b" fires onPropertyChanged once with
        // old value null.
        val property = Holder(null, 6).apply { setValue("b", Holder::size) }
        // Expected: the recorded change (size, null, b), then getValue giving b, then toString
        // showing ObservableProperty(value=b).
        assertEquals(listOf("size", null, "b", "b", "ObservableProperty(value=b)"), property.changes + property.getValue(null, Holder::size) + "$property")

        val frames = arrayListOf<Any?>()
        val keyframes = Holder(frames, 8)
        // Checks isStatic after each step: an empty list, then one plain keyframe, then an
        // interpolated keyframe from 1 to 2. Only once the interpolated keyframe is in the list
        // does it stop being static.
        val seen = listOf(null, Keyframe(1f), Keyframe(null, 1f, 2f, LinearInterpolator(), 0f, 1f)).map { frame -> frame?.let(frames::add); keyframes.isStatic() }
        assertEquals(listOf(true, true, false), seen)
        // With tag 8, toString begins by listing the values, starting with the first keyframe's
        // start value 1.0.
        assertEquals("values=[Keyframe{startValue=1.0", "$keyframes".take(31))

        // Tag 3 with no value starts a pool queue; of 25 enqueued keys, only the first 20 are
        // kept, in order.
        val pool = Holder(3)
        val keys = List(25) { object : PoolKey {} }.onEach(pool::enqueue)
        assertEquals(keys.take(20), (pool.value as ArrayDeque<*>).toList())

        val source = LoaderSource()
        // Tag 2 builds a DelegatingLoader around the source it was given.
        assertEquals(source, (Holder(source, 2).build(MultiLoaderFactory()) as DelegatingLoader).source)
    }

    @Test
    fun stateLayerDrawing() = runBlocking {
        // Each draw records either a circle's radius with its paint's alpha byte, or a clip's
        // right and bottom edges.
        val drawn = mutableListOf<Any>()
        val canvas = object : android.graphics.Canvas() {
            override fun drawCircle(x: Float, y: Float, radius: Float, paint: Paint) { drawn += radius to (paint.color ushr 24) }
            override fun clipRect(left: Float, top: Float, right: Float, bottom: Float, op: Region.Op) = drawn.add(right to bottom)
        }
        suspend fun draw(bounded: Boolean, radius: Float, alpha: Float) {
            // The ripple alpha is snapped so that drawing sees the given alpha at once, without
            // animating.
            val layer = StateLayer(bounded, MutableState(mutableStateOf(null))).apply { rippleAlpha.animatable.snapTo(alpha) }
            // Tag 10 draws the state layer's indicator in a 30 by 40 area, in red.
            CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, Canvas(canvas), Size(30f, 40f)) { Holder(layer, 10).drawIndicator(NodeDrawScope(this), radius, Color.Red.value.toLong()) }
        }
        // Transparent: nothing; unbounded: the half diagonal, unclipped; bounded: clipped to the size.
        draw(true, 5f, 0f)
        draw(false, Float.NaN, 0.5f)
        draw(true, 5f, 0.5f)
        // Expected: the unbounded circle with radius sqrt(30²+40²)/2 = 25 and alpha 0.5×255
        // rounded to 128, then the bounded clip to 30 by 40, then its circle of radius 5. The
        // transparent draw added nothing.
        assertEquals(listOf(25f to 128, 30f to 40f, 5f to 128), drawn)
        idle()
    }

    @Test
    fun universalTypeChecksAndDecoders() {
        // Tag 0 with a class checks that decoded ASN.1 objects are of that type.
        val sequences = Holder(Asn1Sequence::class.java, 0)
        val sequence = DERSequence(ASN1Integer(7))
        val explicit = Asn1TaggedObject(DERTaggedObject(true, 0, sequence))
        // Decoding the DER bytes and reading the explicit tag both give the wrapped SEQUENCE.
        assertEquals(listOf(Asn1Primitive.of(sequence), Asn1Primitive.of(sequence)), listOf(sequences.decode(sequence.encoded), sequences.readTagged(explicit, true)))
        // An OCTET STRING is rejected with a message naming the type it found.
        assertEquals("unexpected object: asn1.Asn1OctetString", failure { sequences.decode(DEROctetString(byteArrayOf(1)).encoded) })
        // Reading an explicitly tagged object as implicit fails.
        assertEquals("object explicit - implicit expected.", failure { sequences.readTagged(explicit, false) })
        // A parsed implicit tag reaches the implicit decoder, left unset here.
        val parsed = Asn1Primitive.fromBytes(DERTaggedObject(false, 0, sequence).encoded) as Asn1TaggedObject
        assertEquals("unexpected implicit constructed encoding", failure { sequences.readTagged(parsed, false) })
    }
}
