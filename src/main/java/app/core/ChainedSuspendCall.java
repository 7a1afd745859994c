package app.core;

import app.flow.ArrayTransform;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

// Combines the held flows; the variant picks the array factory and the transform.
public final class ChainedSuspendCall implements Flow {
    /**
     * Selects the case in collect: 0 to 16 build an ActivityEvent with the same index, and every
     * other value takes the ArrayTransform branch.
     */
    public final int variant;
    /**
     * The same array reaches both the factory and the combine call, so its length and order must
     * agree between them.
     */
    public final Flow[] flows;

    /**
     * The array is stored as given, so writes made to it later by the caller are seen by collect.
     */
    public ChainedSuspendCall(Flow[] flows, int variant) {
        this.variant = variant;
        this.flows = flows;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Every branch returns COROUTINE_SUSPENDED unchanged so the caller's state machine resumes
        // later, and otherwise returns Unit.
        switch (this.variant) {
            case 0: {
                Flow[] children = this.flows;
                ActivityEvent activityEvent = new ActivityEvent(children, 0);
                // SuspendTransform takes the variant as its last argument, so case N pairs
                // ActivityEvent N with SuspendTransform N. Keep the two numbers equal when adding
                // a case.
                Object combined = Cf.c_2.a(flowCollector, continuation, activityEvent, new SuspendTransform(3, null, 0), children);
                // This is an identity check against the suspension marker. Any other result,
                // including null, completes the collect as Unit.
                return combined == CoroutineSingletons.COROUTINE_SUSPENDED ? combined : Unit.INSTANCE;
            }
            case 1: {
                Flow[] children = this.flows;
                ActivityEvent activityEvent = new ActivityEvent(children, 1);
                Object combined = Cf.c_2.a(flowCollector, continuation, activityEvent, new SuspendTransform(3, null, 1), children);
                return combined == CoroutineSingletons.COROUTINE_SUSPENDED ? combined : Unit.INSTANCE;
            }
            case 2: {
                Flow[] children = this.flows;
                ActivityEvent activityEvent = new ActivityEvent(children, 2);
                Object combined = Cf.c_2.a(flowCollector, continuation, activityEvent, new SuspendTransform(3, null, 2), children);
                return combined == CoroutineSingletons.COROUTINE_SUSPENDED ? combined : Unit.INSTANCE;
            }
            case 3: {
                Flow[] children = this.flows;
                ActivityEvent activityEvent = new ActivityEvent(children, 3);
                Object combined = Cf.c_2.a(flowCollector, continuation, activityEvent, new SuspendTransform(3, null, 3), children);
                return combined == CoroutineSingletons.COROUTINE_SUSPENDED ? combined : Unit.INSTANCE;
            }
            case 4: {
                Flow[] children = this.flows;
                ActivityEvent activityEvent = new ActivityEvent(children, 4);
                Object combined = Cf.c_2.a(flowCollector, continuation, activityEvent, new SuspendTransform(3, null, 4), children);
                return combined == CoroutineSingletons.COROUTINE_SUSPENDED ? combined : Unit.INSTANCE;
            }
            case 5: {
                Flow[] children = this.flows;
                ActivityEvent activityEvent = new ActivityEvent(children, 5);
                Object combined = Cf.c_2.a(flowCollector, continuation, activityEvent, new SuspendTransform(3, null, 5), children);
                return combined == CoroutineSingletons.COROUTINE_SUSPENDED ? combined : Unit.INSTANCE;
            }
            case 6: {
                Flow[] children = this.flows;
                ActivityEvent activityEvent = new ActivityEvent(children, 6);
                Object combined = Cf.c_2.a(flowCollector, continuation, activityEvent, new SuspendTransform(3, null, 6), children);
                return combined == CoroutineSingletons.COROUTINE_SUSPENDED ? combined : Unit.INSTANCE;
            }
            case 7: {
                Flow[] children = this.flows;
                ActivityEvent activityEvent = new ActivityEvent(children, 7);
                Object combined = Cf.c_2.a(flowCollector, continuation, activityEvent, new SuspendTransform(3, null, 7), children);
                return combined == CoroutineSingletons.COROUTINE_SUSPENDED ? combined : Unit.INSTANCE;
            }
            case 8: {
                Flow[] children = this.flows;
                ActivityEvent activityEvent = new ActivityEvent(children, 8);
                Object combined = Cf.c_2.a(flowCollector, continuation, activityEvent, new SuspendTransform(3, null, 8), children);
                return combined == CoroutineSingletons.COROUTINE_SUSPENDED ? combined : Unit.INSTANCE;
            }
            case 9: {
                Flow[] children = this.flows;
                ActivityEvent activityEvent = new ActivityEvent(children, 9);
                Object combined = Cf.c_2.a(flowCollector, continuation, activityEvent, new SuspendTransform(3, null, 9), children);
                return combined == CoroutineSingletons.COROUTINE_SUSPENDED ? combined : Unit.INSTANCE;
            }
            case 10: {
                Flow[] children = this.flows;
                ActivityEvent activityEvent = new ActivityEvent(children, 10);
                Object combined = Cf.c_2.a(flowCollector, continuation, activityEvent, new SuspendTransform(3, null, 10), children);
                return combined == CoroutineSingletons.COROUTINE_SUSPENDED ? combined : Unit.INSTANCE;
            }
            case 11: {
                Flow[] children = this.flows;
                ActivityEvent activityEvent = new ActivityEvent(children, 11);
                Object combined = Cf.c_2.a(flowCollector, continuation, activityEvent, new SuspendTransform(3, null, 11), children);
                return combined == CoroutineSingletons.COROUTINE_SUSPENDED ? combined : Unit.INSTANCE;
            }
            case 12: {
                Flow[] children = this.flows;
                ActivityEvent activityEvent = new ActivityEvent(children, 12);
                Object combined = Cf.c_2.a(flowCollector, continuation, activityEvent, new SuspendTransform(3, null, 12), children);
                return combined == CoroutineSingletons.COROUTINE_SUSPENDED ? combined : Unit.INSTANCE;
            }
            case 13: {
                Flow[] children = this.flows;
                ActivityEvent activityEvent = new ActivityEvent(children, 13);
                Object combined = Cf.c_2.a(flowCollector, continuation, activityEvent, new SuspendTransform(3, null, 13), children);
                return combined == CoroutineSingletons.COROUTINE_SUSPENDED ? combined : Unit.INSTANCE;
            }
            case 14: {
                Flow[] children = this.flows;
                ActivityEvent activityEvent = new ActivityEvent(children, 14);
                Object combined = Cf.c_2.a(flowCollector, continuation, activityEvent, new SuspendTransform(3, null, 14), children);
                return combined == CoroutineSingletons.COROUTINE_SUSPENDED ? combined : Unit.INSTANCE;
            }
            case 15: {
                Flow[] children = this.flows;
                ActivityEvent activityEvent = new ActivityEvent(children, 15);
                Object combined = Cf.c_2.a(flowCollector, continuation, activityEvent, new SuspendTransform(3, null, 15), children);
                return combined == CoroutineSingletons.COROUTINE_SUSPENDED ? combined : Unit.INSTANCE;
            }
            case 16: {
                Flow[] children = this.flows;
                ActivityEvent activityEvent = new ActivityEvent(children, 16);
                Object combined = Cf.c_2.a(flowCollector, continuation, activityEvent, new SuspendTransform(3, null, 16), children);
                return combined == CoroutineSingletons.COROUTINE_SUSPENDED ? combined : Unit.INSTANCE;
            }
            // Any variant from 17 upward, or any negative one, lands here. It uses ArrayTransform
            // with the fixed index 12 and SuspendTransform 17, and it ignores the actual variant
            // value.
            default: {
                Flow[] children = this.flows;
                // The 12 here belongs to ArrayTransform's own numbering and is not related to
                // ActivityEvent variant 12.
                ArrayTransform transform = new ArrayTransform(children, 12);
                Object combined = Cf.c_2.a(flowCollector, continuation, transform, new SuspendTransform(3, null, 17), children);
                return combined == CoroutineSingletons.COROUTINE_SUSPENDED ? combined : Unit.INSTANCE;
            }
        }
    }
}
