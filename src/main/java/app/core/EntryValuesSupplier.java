package app.core;

import app.collections.PersistentList;
import app.iteration.ListIteratorWrapper;
import app.model.Result;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Reads the current value of every StateFlow in the list and reduces those values in a way chosen
 * by the variant.
 */
public final class EntryValuesSupplier implements Function0 {
    public final int variant;
    /**
     * Variants 0 to 14 cast this to ArrayList and the default casts it to PersistentList. A list
     * of the other type throws ClassCastException when invoke runs.
     */
    public final AbstractList flows;

    public EntryValuesSupplier(AbstractList flows, int variant) {
        this.variant = variant;
        this.flows = flows;
    }

    @Override
    public final Object invoke() {
        // Each call reads getValue afresh, so the result is a snapshot taken at invoke time and is
        // not cached. An empty list gives an empty values list before the reduction step.
        switch (this.variant) {
            case 0: {
                ArrayList source = (ArrayList) this.flows;
                // The 10 is passed to collectionSizeOrDefault with the source, and the result sizes
                // the list only. It has no effect on the contents.
                ArrayList values = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
                Iterator iterator = source.iterator();
                while (iterator.hasNext()) {
                    values.add(((StateFlow) iterator.next()).getValue());
                }
                // The reduced value is cast to Result, so the element types must fit that cast.
                return (Result) CollectionsKt.firstOrNull(CollectionsKt.filterNotNull(values));
            }
            case 1: {
                ArrayList source = (ArrayList) this.flows;
                ArrayList values = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
                Iterator iterator = source.iterator();
                while (iterator.hasNext()) {
                    values.add(((StateFlow) iterator.next()).getValue());
                }
                return (Result) CollectionsKt.firstOrNull(CollectionsKt.filterNotNull(values));
            }
            case 2: {
                ArrayList source = (ArrayList) this.flows;
                ArrayList values = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
                Iterator iterator = source.iterator();
                while (iterator.hasNext()) {
                    values.add(((StateFlow) iterator.next()).getValue());
                }
                return CollectionsKt.flatten(CollectionsKt.toList(values));
            }
            case 3: {
                ArrayList source = (ArrayList) this.flows;
                ArrayList values = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
                Iterator iterator = source.iterator();
                while (iterator.hasNext()) {
                    values.add(((StateFlow) iterator.next()).getValue());
                }
                return CollectionsKt.flatten(CollectionsKt.toList(values));
            }
            case 4: {
                ArrayList source = (ArrayList) this.flows;
                ArrayList values = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
                Iterator iterator = source.iterator();
                while (iterator.hasNext()) {
                    values.add(((StateFlow) iterator.next()).getValue());
                }
                return CollectionsKt.flatten(CollectionsKt.toList(values));
            }
            case 5: {
                ArrayList source = (ArrayList) this.flows;
                ArrayList values = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
                Iterator iterator = source.iterator();
                while (iterator.hasNext()) {
                    values.add(((StateFlow) iterator.next()).getValue());
                }
                // Passes an empty separator and the flag mask 62 to v0, leaving the remaining
                // arguments to v0 itself.
                return Ze.m_2.v0(values, "", null, null, null, 62);
            }
            case 6: {
                ArrayList source = (ArrayList) this.flows;
                ArrayList values = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
                Iterator iterator = source.iterator();
                while (iterator.hasNext()) {
                    values.add(((StateFlow) iterator.next()).getValue());
                }
                return (Result) CollectionsKt.firstOrNull(CollectionsKt.filterNotNull(values));
            }
            case 7: {
                ArrayList source = (ArrayList) this.flows;
                ArrayList values = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
                Iterator iterator = source.iterator();
                while (iterator.hasNext()) {
                    values.add(((StateFlow) iterator.next()).getValue());
                }
                return CollectionsKt.flatten(CollectionsKt.toList(values));
            }
            case 8: {
                ArrayList source = (ArrayList) this.flows;
                ArrayList values = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
                Iterator iterator = source.iterator();
                while (iterator.hasNext()) {
                    values.add(((StateFlow) iterator.next()).getValue());
                }
                // First non-null value, or null when there is none.
                Iterator valueIterator = values.iterator();
                Result result;
                while (valueIterator.hasNext()) {
                    // A non-null element that is not a Result throws ClassCastException here.
                    result = (Result) valueIterator.next();
                    if (result != null) {
                        return result;
                    }
                }
                return null;
            }
            case 9: {
                ArrayList source = (ArrayList) this.flows;
                ArrayList values = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
                Iterator iterator = source.iterator();
                while (iterator.hasNext()) {
                    values.add(((StateFlow) iterator.next()).getValue());
                }
                return CollectionsKt.flatten(CollectionsKt.toList(values));
            }
            case 10: {
                ArrayList source = (ArrayList) this.flows;
                ArrayList values = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
                Iterator iterator = source.iterator();
                while (iterator.hasNext()) {
                    values.add(((StateFlow) iterator.next()).getValue());
                }
                return CollectionsKt.flatten(CollectionsKt.toList(values));
            }
            case 11: {
                ArrayList source = (ArrayList) this.flows;
                ArrayList values = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
                Iterator iterator = source.iterator();
                while (iterator.hasNext()) {
                    values.add(((StateFlow) iterator.next()).getValue());
                }
                // Cases 11 and 12 apply toMap on top of the same flatten and toList chain that the
                // other cases return directly.
                return MapsKt.toMap(CollectionsKt.flatten(CollectionsKt.toList(values)));
            }
            case 12: {
                ArrayList source = (ArrayList) this.flows;
                ArrayList values = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
                Iterator iterator = source.iterator();
                while (iterator.hasNext()) {
                    values.add(((StateFlow) iterator.next()).getValue());
                }
                return MapsKt.toMap(CollectionsKt.flatten(CollectionsKt.toList(values)));
            }
            case 13: {
                ArrayList source = (ArrayList) this.flows;
                ArrayList values = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
                Iterator iterator = source.iterator();
                while (iterator.hasNext()) {
                    values.add(((StateFlow) iterator.next()).getValue());
                }
                return CollectionsKt.flatten(CollectionsKt.toList(values));
            }
            case 14: {
                ArrayList source = (ArrayList) this.flows;
                ArrayList values = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
                Iterator iterator = source.iterator();
                while (iterator.hasNext()) {
                    values.add(((StateFlow) iterator.next()).getValue());
                }
                return CollectionsKt.flatten(CollectionsKt.toList(values));
            }
            default: {
                // Reading starts from index 0 through listIterator, which must give a
                // ListIteratorWrapper or the cast on the next line fails.
                PersistentList persistentList = (PersistentList) this.flows;
                ArrayList values = new ArrayList(CollectionsKt.collectionSizeOrDefault(persistentList, 10));
                ListIterator listIterator = persistentList.listIterator(0);
                while (true) {
                    ListIteratorWrapper listIteratorWrapper = (ListIteratorWrapper) listIterator;
                    if (listIteratorWrapper.hasNext()) {
                        values.add(((StateFlow) listIteratorWrapper.next()).getValue());
                    } else {
                        // Returns the toList result with no flatten step, unlike the ArrayList cases.
                        return CollectionsKt.toList(values);
                    }
                }
            }
        }
    }
}
