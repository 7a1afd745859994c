package factories;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;

/**
 * Stand-in for the generated lambda class of Firebase's component monitor (kind 14 of the
 * lambdas merged into it): makes the component's instance inside a trace section of its name.
 */
public final class ComponentFactory implements com.google.firebase.components.ComponentFactory<Object> {
    private final String name;
    private final Component<Object> component;

    public ComponentFactory(int kind, String name, Component<Object> component) {
        this.name = name;
        this.component = component;
    }

    @Override
    public Object create(ComponentContainer container) {
        Trace.beginSection(name);
        try {
            return component.getFactory().create(container);
        } finally {
            Trace.endSection();
        }
    }
}
