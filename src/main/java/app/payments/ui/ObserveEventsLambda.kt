package app.payments.ui

/**
 * Collects the view model's events and hands each one to [FlowEventCollector].
 */
internal class ObserveEventsLambda(private val vm: MandateType) {
    suspend fun invoke() {
        // Case 0 expects ActionEvent values and a MandateType receiver, which matches vm.
        vm.eventBus.events.collect(FlowEventCollector(vm, 0))
    }
}
