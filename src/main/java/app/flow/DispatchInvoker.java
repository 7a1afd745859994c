package app.flow;

import Bf.l0_2;

import events.Event;
import events.Publisher;
import events.Request;
import events.Response;
import events.SessionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import trackers.Tracker;

/**
 * The field types depend on kind: kind 0 expects l0_2 states and an mf.g target, other kinds
 * expect a session, request, response and publisher.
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
                Object a = ((l0_2) this.second).getValue();
                Object b = ((l0_2) this.third).getValue();
                Object c = ((l0_2) this.first).getValue();
                Object d = ((l0_2) this.fourth).getValue();
                return ((mf.g) this.target).d(a, b, c, d);
            }
            default: {
                SessionState session = (SessionState) this.first;
                Tracker tracker = session.tracker;
                Request request = (Request) this.second;
                Response response = (Response) this.third;
                // The event is published before the handler runs, so subscribers see it even if
                // handling throws.
                Event event = new Event(request, response, tracker);
                Publisher publisher = (Publisher) this.target;
                publisher.sink.publish(event, publisher.target);
                Object sessionValue = session.value;
                Object value = (this.fourth);
                // Argument order: the fourth value, then the session value, the request and the
                // response.
                publisher.handler.handle(value, sessionValue, request, response);
                return Unit.INSTANCE;
            }
        }
    }
}
