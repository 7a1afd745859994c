/*
 * Runs one of two deferred actions chosen by kind. Kind 0 reads four state flows at call time and
 * passes their values to a function. Any other kind builds an event from a request, a response and
 * the session's tracker, publishes it, and then hands the same objects to a handler.
 */
package app.flow;

import events.Event;
import events.Publisher;
import events.Request;
import events.Response;
import events.SessionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.flow.StateFlow;

import trackers.Tracker;

/**
 * The field types depend on kind: kind 0 expects state flows and a four-argument function target,
 * other kinds expect a session, request, response and publisher.
 */
public final class DispatchInvoker implements Function0 {
    public final Object target;
    public final int kind;
    public final Object second;
    public final Object third;
    public final Object first;
    public final Object fourth;

    public DispatchInvoker(Object target, Object second, Object third, Object first, Object fourth, int kind) {
        this.kind = kind;
        this.target = target;
        this.second = second;
        this.third = third;
        this.first = first;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // The arguments go as second, third, first, fourth, so the field named first is
                // the third argument; keep this order when rewiring.
                return ((Function4) this.target).invoke(
                        ((StateFlow) this.second).getValue(),
                        ((StateFlow) this.third).getValue(),
                        ((StateFlow) this.first).getValue(),
                        ((StateFlow) this.fourth).getValue()
                );
            }
            default: {
                // If the fields do not hold a session, request, response and publisher, these
                // casts throw ClassCastException.
                SessionState session = (SessionState) this.first;
                Tracker tracker = session.tracker;
                Request request = (Request) this.second;
                Response response = (Response) this.third;
                Event event = new Event(request, response, tracker);
                Publisher publisher = (Publisher) this.target;
                // The event is published before the handler runs, so subscribers have it even if
                // handle throws.
                publisher.sink.publish(event, publisher.target);
                publisher.handler.handle(this.fourth, session.value, request, response);
                return Unit.INSTANCE;
            }
        }
    }
}
