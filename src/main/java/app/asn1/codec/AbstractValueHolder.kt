/*
 * Holds one untyped value and reinterprets it according to the constructor used and the integer
 * tag. The value can be a read-write lock, a service registry, a keyframe list, a loader source,
 * an expected ASN.1 class, a ripple state layer or a bounded queue of pool keys. Each method casts
 * value to the type it needs, so calling a method that does not match what was stored throws
 * ClassCastException. ASN.1 input enters through decode or readTagged, may pass through
 * decodeConstructed or decodePrimitiveImplicit, and always finishes in checkType. Subclasses
 * supply the abstract encoding, field-writing and change-notification members, and setValue feeds
 * onPropertyChanged.
 */
package app.asn1.codec

import android.content.Context
import animatable.AnimatableValue
import animation.AnimatedFloat
import asn1.Asn1OctetString
import asn1.Asn1Primitive
import asn1.Asn1Sequence
import asn1.Asn1TaggedObject
import asn1.BerSequence
import asn1.DefiniteSequence
import binding.BindingTarget
import canvas.DrawScopes
import com.google.android.gms.common.util.Clock
import color.Colors
import com.google.android.gms.common.internal.Preconditions
import coroutines.JobScope
import draw.DrawContext
import geometry.Sizes
import indication.IndicationInstance
import indicator.StateLayer
import java.io.IOException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.concurrent.locks.ReentrantReadWriteLock
import com.airbnb.lottie.value.Keyframe
import kotlin.reflect.KProperty
import loader.DelegatingLoader
import loader.LoaderFactory
import loader.LoaderSource
import loader.ModelLoader
import loader.MultiLoaderFactory
import node.NodeDrawScope
import pool.PoolKey
import ripple.RippleMath
import runtime.MutableState
import service.ServiceContext
import service.ServiceLog
import service.ServiceRegistry
import service.ServiceWorker
import store.ValueStore
import util.Util
import wrappers.ContextTransform

/**
 * Holder of a single [value] whose behaviour is selected by [tag].
 */
abstract class AbstractValueHolder(
    @JvmField var value: Any?,
    @JvmField val tag: Int,
) : LoaderFactory,
    AnimatableValue,
    ServiceContext,
    IndicationInstance {

    /**
     * The new value is stored before onPropertyChanged runs, so the callback already sees the
     * holder updated and gets the previous value only through its argument.
     */
    open fun setValue(
        newValue: Any?,
        property: KProperty<*>,
    ) {
        val oldValue = value
        value = newValue
        onPropertyChanged(property, oldValue, newValue)
    }

    /**
     * Works only when value is a ReentrantReadWriteLock, which the Int constructor sets for tag 7.
     * Unlocking a write lock that the current thread does not hold throws
     * IllegalMonitorStateException.
     */
    open fun unlockWrite() {
        (value as ReentrantReadWriteLock).writeLock().unlock()
    }

    /**
     * Expects value to be the ServiceRegistry stored by the registry constructor. The worker goes
     * through checkInitialized before checkOnWorkerThread is called on it.
     */
    open fun releaseGroup() {
        val worker = (value as ServiceRegistry).worker
        ServiceRegistry.checkInitialized(worker)
        worker.checkOnWorkerThread()
    }

    override fun getLog(): ServiceLog {
        throw NullPointerException()
    }

    override fun getWorker(): ServiceWorker {
        throw NullPointerException()
    }

    /**
     * Tag 5 compares by reference identity, and every other tag defers to the inherited equals.
     */
    override fun equals(other: Any?): Boolean =
        when (tag) {
            5 -> this === other
            else -> super.equals(other)
        }

    override fun getHelper(): androidx.appcompat.widget.l_2 {
        throw NullPointerException()
    }

    override fun getContext(): Context {
        throw NullPointerException()
    }

    override fun getClock(): Clock {
        throw NullPointerException()
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it also changes this holder.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getKeyframes(): List<Any?> = value as ArrayList<Any?>

    /**
     * An empty list counts as static, and a single keyframe defers to its own isStatic. Two or
     * more keyframes always give false.
     */
    override fun isStatic(): Boolean {
        val arrayList = value as ArrayList<*>
        return arrayList.isEmpty() || arrayList.size == 1 && (arrayList.first() as Keyframe<*>).isStatic()
    }

    override fun build(factory: MultiLoaderFactory): ModelLoader = DelegatingLoader(value as LoaderSource, 2)

    /**
     * Requires value to be a Class. isInstance accepts subclasses, and a rejection names the
     * runtime class of the object that was refused.
     */
    open fun checkType(primitive: Asn1Primitive) {
        val clazz = value as Class<*>
        if (!clazz.isInstance(primitive)) {
            throw IllegalStateException(
                "unexpected object: " + primitive.javaClass.name
            )
        }
    }

    /**
     * A NaN radius means no explicit radius was given, so one is derived from RippleMath.endRadius
     * using bounded and the current draw size. Otherwise the given radius is converted to pixels.
     */
    open fun drawIndicator(
        scope: NodeDrawScope,
        radius: Float,
        graphicsColor: Long,
    ) {
        val stateLayer = value as StateLayer
        val bounded = stateLayer.bounded
        val radiusPx =
            if (radius.isNaN()) {
                RippleMath.endRadius(scope, bounded, scope.drawScope.size())
            } else {
                scope.toPx(radius)
            }
        val alpha = ((stateLayer.rippleAlpha as AnimatedFloat).value() as Number).toFloat()
        // Nothing is drawn when alpha is zero or negative, or when it is NaN, because NaN > 0 is
        // false.
        if (alpha > 0.0f) {
            val modulatedColor = Colors.withAlpha(alpha, graphicsColor)
            if (bounded) {
                // Clips the circle to the bounds of the drawing area
                val canvasScope = scope.drawScope
                val width = Sizes.width(canvasScope.size())
                val height = Sizes.height(canvasScope.size())
                val drawContext = canvasScope.drawContext
                // The size is captured before the canvas is saved so that updateSize can put it
                // back after restore.
                val previousSize = drawContext.size()
                drawContext.canvas().save()
                ((drawContext.transform as ContextTransform).context as DrawContext).canvas().clipRect(0.0f, 0.0f, width, height, 1)
                DrawScopes.drawCircle(scope, modulatedColor, radiusPx, 0L, null, 124)
                // restore undoes the clip set after save, so later drawing in the same scope is
                // not clipped to this circle's bounds.
                drawContext.canvas().restore()
                drawContext.updateSize(previousSize)
                return
            }
            // The unbounded path makes the same drawCircle call without any save, clip or restore.
            DrawScopes.drawCircle(scope, modulatedColor, radiusPx, 0L, null, 124)
        }
    }

    @Throws(IOException::class)
    open fun decode(bArr: ByteArray?): Asn1Primitive {
        // The parsed object goes through checkType, so a well-formed encoding of the wrong type
        // still fails with IllegalStateException.
        val primitive = Asn1Primitive.fromBytes(bArr)
        checkType(primitive)
        return primitive
    }

    /**
     * The default rejects constructed content. readTagged calls it for explicitness 3, and for
     * explicitness 4 when the content is a sequence, so subclasses that accept those forms must
     * override it.
     */
    open fun decodeConstructed(sequence: Asn1Sequence): Asn1Primitive {
        throw IllegalStateException("unexpected implicit constructed encoding")
    }

    /**
     * Tag 6 prints the value. Tag 8 prints the list after "values=", for example "values=[1, 2]",
     * and gives an empty string for an empty list. Other tags use the inherited toString.
     */
    override fun toString(): String =
        when (tag) {
            6 -> "ObservableProperty(value=$value)"
            8 -> StringBuilder()
                .apply {
                    val arrayList = value as ArrayList<*>
                    if (arrayList.isNotEmpty()) {
                        append("values=")
                        append(arrayList.toTypedArray().contentToString())
                    }
                }.toString()
            else -> super.toString()
        }

    /**
     * readTagged reaches this default only with explicitness 4 and non-sequence content, after
     * casting that content to Asn1OctetString. Any other non-sequence type therefore fails with
     * ClassCastException before this method is reached.
     */
    open fun decodePrimitiveImplicit(octetString: Asn1OctetString): Asn1Primitive {
        throw IllegalStateException("unexpected implicit primitive encoding")
    }

    /**
     * With explicit true the tagged object must report isExplicit. With explicit false,
     * explicitness 1 is refused, 3 rewraps the content as a sequence for decodeConstructed, 4
     * dispatches on the content's shape, and any other value is type-checked directly.
     */
    open fun readTagged(
        tagged: Asn1TaggedObject,
        explicit: Boolean,
    ): Asn1Primitive {
        com.bumptech.glide.e_2.t(tagged)
        val content = tagged.content
        var primitive: Asn1Primitive
        if (explicit) {
            if (!tagged.isExplicit()) {
                throw IllegalStateException("object implicit - explicit expected.")
            }
            primitive = content.toAsn1Primitive()
            checkType(primitive)
        } else {
            val explicitness = tagged.explicitness
            if (1 == explicitness) {
                throw IllegalStateException("object explicit - implicit expected.")
            }
            primitive = content.toAsn1Primitive()
            if (explicitness != 3) {
                if (explicitness != 4) {
                    checkType(primitive)
                } else if (primitive is Asn1Sequence) {
                    primitive = decodeConstructed(primitive)
                } else {
                    primitive = decodePrimitiveImplicit(primitive as Asn1OctetString)
                }
            } else {
                // The wrapper follows the tagged encoding: 0 gives a BerSequence, 1 gives a
                // DefiniteSequence built with 0, and any other value gives one built with 1. Both
                // definite forms have encodedLength set to -1.
                val sequence: Asn1Sequence =
                    when (tagged.encoding) {
                        0 -> BerSequence(primitive)
                        1 ->
                            DefiniteSequence(primitive, 0).apply {
                                encodedLength = -1
                            }
                        else ->
                            DefiniteSequence(primitive, 1).apply {
                                encodedLength = -1
                            }
                    }
                primitive = decodeConstructed(sequence)
            }
        }
        // This check runs on every path, including results from the overridable decoders, so
        // overrides must return an instance of the class held in value.
        checkType(primitive)
        return primitive
    }

    /**
     * Returns value whatever the arguments are, which together with setValue lets the holder act
     * as a property delegate.
     */
    open fun getValue(
        thisRef: Any?,
        property: KProperty<*>,
    ): Any? = value

    /**
     * The queue holds at most 20 keys, and extra keys are dropped without error. At size 19 a key
     * is accepted and the size becomes 20, but the next key is ignored.
     */
    open fun enqueue(key: PoolKey) {
        @Suppress("UNCHECKED_CAST")
        val queue = value as ArrayDeque<PoolKey>
        if (queue.size < 20) {
            queue.offer(key)
        }
    }

    /**
     * The registry is passed to Preconditions.checkNotNull before it is stored, under tag 9.
     */
    constructor(registry: ServiceRegistry) : this(null, 9) {
        Preconditions.checkNotNull(registry)
        value = registry
    }

    /**
     * Tag 4 stores a ValueStore and tag 7 a ReentrantReadWriteLock. Any other tag gets an
     * ArrayDeque whose initial capacity of 20 matches the limit in enqueue.
     */
    constructor(i: Int) : this(
        null,
        i,
    ) {
        when (i) {
            4 -> value = ValueStore()
            7 -> value = ReentrantReadWriteLock()
            else -> {
                val hexChars = Util.hexChars
                value = ArrayDeque<Any>(20)
            }
        }
    }

    /**
     * Stores a StateLayer under tag 10, which is the shape drawIndicator casts value to.
     */
    constructor(
        bounded: Boolean,
        rippleAlpha: MutableState<*>,
    ) : this(
        StateLayer(bounded, rippleAlpha),
        10,
    )

    abstract fun encode(target: BindingTarget)

    abstract fun writeField(
        index: Int,
        time: Long,
        flag: Boolean,
    )

    abstract fun encodeWith(
        target: BindingTarget,
        scope: JobScope,
    )

    /**
     * Called by setValue after value has been replaced, with both the old and the new value.
     */
    abstract fun onPropertyChanged(
        property: KProperty<*>,
        oldValue: Any?,
        newValue: Any?,
    )

    abstract fun getItems(): List<*>

    abstract val size: Int
}
