/*
 * Answers every select call with the LinkSource given at construction; the boolean argument has no
 * effect.
 */
package injection;

import linking.LinkSource;

import sources.SourceSelector;

public final class FixedSourceProvider implements SourceSelector {

    public final LinkSource source;

    public FixedSourceProvider(LinkSource source) {
        this.source = source;
    }

    @Override
    public final LinkSource select(boolean ignored) {
        return source;
    }
}
