/*
 * Collects a flow and applies each value to a FormViewModel according to variant. Variant 0 calls
 * the view model's onChange for each SheetState, and variant 1 treats the value as a key and looks
 * up the config, items and details for it. Variant 2 stores a SheetState, and any other variant
 * stores a Boolean. Every variant except 0 reads the current FormState, builds a copy with
 * FormState.copy and writes it back through update.
 */
package paymentsheet.compose;

import kotlin.Unit;
import java.util.List;

public final class SheetStateCollector implements flows.FlowCollector {
    public final int variant;
    public final FormViewModel viewModel;

    public SheetStateCollector(FormViewModel formViewModel, int variant) {
        this.variant = variant;
        this.viewModel = formViewModel;
    }

    @Override
    public final Object emit(Object value, coroutines.ScopeInfo scopeInfo) {
        switch (this.variant) {
            case 0: {
                states.SheetState sheetState = (states.SheetState) value;
                this.viewModel.onChange.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                // The same key goes to configFor, itemsFor and detailsFor in that order, and all
                // three results go into one new state.
                String key = (String) value;
                FormViewModel formViewModel = this.viewModel;
                config.FormConfig formConfig = (config.FormConfig) formViewModel.configFor.invoke(key);
                List items = (List) formViewModel.itemsFor.invoke(key);
                details.FormDetails formDetails = (details.FormDetails) formViewModel.detailsFor.invoke(key);
                flows.MutableStateFlow stateFlow = formViewModel.state;
                // Only this branch supplies the key, config, items and details; the other slots
                // are passed as null or false.
                FormState newState = FormState.copy((FormState) stateFlow.getValue(), key, formConfig, items, null, false, formDetails, 114);
                stateFlow.update(null, newState);
                return Unit.INSTANCE;
            }
            case 2: {
                states.SheetState sheetState = (states.SheetState) value;
                flows.MutableStateFlow stateFlow = this.viewModel.state;
                // This branch replaces only the SheetState slot and passes null or false
                // everywhere else.
                FormState newState = FormState.copy((FormState) stateFlow.getValue(), null, null, null, sheetState, false, null, 239);
                stateFlow.update(null, newState);
                return Unit.INSTANCE;
            }
            default: {
                // A non-Boolean value makes this cast throw ClassCastException, and a null value
                // throws NullPointerException on unboxing.
                boolean booleanValue = ((Boolean) value).booleanValue();
                flows.MutableStateFlow stateFlow = this.viewModel.state;
                FormState newState = FormState.copy((FormState) stateFlow.getValue(), null, null, null, null, booleanValue, null, 223);
                stateFlow.update(null, newState);
                return Unit.INSTANCE;
            }
        }
    }
}
