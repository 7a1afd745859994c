/*
 * Builds the dependency graph by hand and checks how each binding behaves: which ones cache their
 * object, which build a fresh one per get, and which shared objects reach the objects that depend
 * on them. The graph test walks from the intent launcher through the confirmation handler, payment
 * flow and sheet coordinator to the sheet model factory. A change in how one binding is scoped
 * therefore shows up in the objects built on it. Further tests cover the service locator's single
 * holder and the fixed values of the module providers.
 */
package injection

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.paymentui.compose.DependencyFactory
import authflow.AuthStore
import components.ComponentHolder
import config.AppConfig
import confirmation.ConfirmationHandler
import core.FlowController
import core.IntentLauncher
import factories.FallbackValue
import flow.FlowRouter
import flow.FlowState
import flow.PaymentFlow
import kotlinx.serialization.json.Json
import linking.LinkSource
import logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import session.SessionConfig
import sheet.SheetCoordinator
import sheet.SheetLauncher
import sheet.SheetModelFactory
import threads.SharedDispatcher
import transactions.PaymentRepository
import versioning.BetaFlags
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class FeatureGraphTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun graphBuildsItsFactoriesAsEachCallSiteBindsThem() {
        val session = SessionConfig()
        // The session is kept in a local so its identity can be checked later in the model
        // factory.
        val graph = AppComponent(ComponentHolder(16, false), null, SavedStateHandle(), app, AppConfig(), session)
        // The intent launcher binding caches its object: two gets return the same one.
        assertSame(graph.intentLauncher.get(), graph.intentLauncher.get())
        // Variant 1: the binding is its first provider, the Json settings its codec.
        assertSame(graph.intentLauncher, graph.confirmationHandler.first)
        val handler = graph.confirmationHandler.get() as ConfirmationHandler
        // The confirmation handler binding builds a new handler on every get.
        assertNotSame(handler, graph.confirmationHandler.get())
        assertTrue(handler.launcher is IntentLauncher)
        assertTrue(handler.repository is PaymentRepository)
        // The handler was built before this get, so sameness shows the second provider caches its
        // codec.
        assertSame(graph.confirmationHandler.second.get(), handler.codec)
        assertSame(Logger, handler.logger)
        // Variant 2 (its source is the variant 1 factory), read through the payment flow binding.
        val flow = graph.paymentFlow.get() as PaymentFlow
        assertTrue(flow.handler is ConfirmationHandler)
        assertTrue(flow.controller is FlowController)
        // Variant 7: the flow state, the scoped payment flow, router and store.
        val coordinator = graph.sheetCoordinator.get() as SheetCoordinator
        // The coordinator holds the very flow read above. The payment flow binding is therefore
        // scoped, even though the handler beneath it is rebuilt per get.
        assertSame(flow, coordinator.paymentFlow)
        assertSame(graph.flowState.get(), coordinator.state)
        assertTrue(coordinator.state is FlowState)
        assertSame(graph.flowRouter.get(), coordinator.router)
        assertTrue(coordinator.router is FlowRouter)
        assertTrue(coordinator.store is AuthStore)
        // Variant 6: the four-argument constructor.
        val models = graph.sheetModelFactory.get() as SheetModelFactory
        assertEquals(6, graph.sheetModelFactory.variant)
        assertSame(app, models.application)
        assertSame(session, models.args)
        assertTrue(models.launcher is SheetLauncher)
        // The coordinator and the model factory share one flow state object.
        assertSame(coordinator.state, models.state)
    }

    @Test
    fun locatorBuildsItsHolderOnce() {
        // INSTANCE lives for the whole process, so an earlier test may already have built this
        // holder. Only the second call returning the same holder matters here.
        val holder = ServiceLocator.INSTANCE.getComponent(app)
        assertSame(holder, ServiceLocator.INSTANCE.getComponent(app))
        val fallback = holder.fallbackSource!!.get()
        assertTrue(fallback is FallbackValue)
        // The fallback source caches its value.
        assertSame(fallback, holder.fallbackSource!!.get())
    }

    @Test
    fun moduleProviderGivesItsValueByKind() {
        // The beta flags provider yields exactly one flag entry.
        assertEquals(setOf("financial_connections_client_api_beta=v1"), (Providers.BETA_FLAGS_PROVIDER.get() as BetaFlags).betas)
        assertSame(java.lang.Boolean.FALSE, Providers.FALSE_PROVIDER.get())
        assertEquals(Locale.getDefault(), Providers.LOCALE_PROVIDER.get())
        // Both dispatcher providers hand out the same shared dispatcher.
        assertSame(SharedDispatcher.SHARED, Providers.IO_DISPATCHER_PROVIDER.get())
        assertSame(SharedDispatcher.SHARED, Providers.SECOND_IO_DISPATCHER_PROVIDER.get())
        val json = (Providers.JSON_PROVIDER.get() as Json).configuration
        // The provided Json encodes defaults, ignores unknown keys, parses leniently and
        // pretty-prints, while input coercion stays off.
        assertTrue(json.encodeDefaults && json.ignoreUnknownKeys && json.isLenient && json.prettyPrint)
        assertFalse(json.coerceInputValues)
        assertTrue(ModuleProvider(6).get() is FallbackValue)
        // Two providers over the locator each give a distinct value.
        assertNotSame(ModuleProvider(ServiceLocator.INSTANCE).get(), ModuleProvider(ServiceLocator.INSTANCE).get())
        val source = LinkSource()
        // The fixed source ignores the flag and returns its source for both true and false.
        assertSame(source, FixedSourceProvider(source).select(true))
        assertSame(source, FixedSourceProvider(source).select(false))
    }
}
