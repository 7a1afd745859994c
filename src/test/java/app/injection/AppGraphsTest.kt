/*
 * Builds the dependency components with their real modules on a Robolectric application and checks
 * their wiring. It tests which providers are scoped and return one instance, which build a new
 * object on each get, and what each numbered factory or switch variant builds and which shared
 * objects it is handed. Later tests reach into nested holders to get at the objects a variant was
 * given. The last test checks the wallet variant's key reading and its country test.
 */
package app.injection

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.elements.ElementsFactory
import app.lazyinit.LazyWrapper
import app.paymentsheet.PaymentSheetComponent
import app.paymentui.compose.DependencyFactory
import app.sheet.SubcomponentBuilder
import app.sheet.SubcomponentFactory
import chain.ChainFactory
import chain.ChainFactoryB
import client.ApiClient
import com.stripe.android.paymentsheet.analytics.EventReporter
import config.ConfigModule
import elements.AppContextRepository
import enums.EnumCompanion
import gateway.ApiOptions
import ids.IdProvider
import inject.InstanceHolder
import integrity.IntegrityToken
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.ContinuationInterceptor
import logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import reporting.ErrorReporter
import repository.RemoteRepository
import results.ResultPair
import sheetconfig.WalletConfig
import wallet.CardBrandFilter
import wallet.WalletRepository
import widgets.ButtonSize
import wrappers.ProviderWrapper

@RunWith(RobolectricTestRunner::class)
class AppGraphsTest {
    private val application: Application = RuntimeEnvironment.getApplication()
    private val state = SavedStateHandle()

    /**
     * Builds ComponentImpl over a fresh set of modules; each call gives an independent graph, so
     * scoped instances are shared only within one result.
     */
    private fun impl() = ComponentImpl(companions.EnumCompanionB(), ConfigModule(), EnumCompanion(), application, state)

    @Test
    fun componentsWireTheirProvidersAndScopeThem() {
        val custom = AppComponent(ModeModule(), ConfigModule(), EnumCompanion(), application, application, state, setOf("x"))
        assertSame(EventReporter.Mode.Custom, custom.modeProvider.get())
        // Scoped providers return the same instance on every get, while repositoryFactory builds a
        // new one each time.
        assertSame(custom.sessionProvider.get(), custom.sessionProvider.get())
        assertSame(custom.eventReporterProvider.get(), custom.eventReporterProvider.get())
        assertNotSame(custom.repositoryFactory.get(), custom.repositoryFactory.get())
        // The config provider's value carries Dispatchers.IO as its ContinuationInterceptor.
        val workContext = custom.configProvider.get() as cf.h
        assertSame(Dispatchers.IO, workContext[ContinuationInterceptor])

        val complete = impl()
        assertSame(EventReporter.Mode.Complete, complete.completeModeProvider.get())
        assertSame(complete.flowProvider.get(), complete.flowProvider.get())
        // Variant 8: the repository factory is its provider, the scoped factory its client.
        val remote = complete.dependencyFactoryB.get() as RemoteRepository
        assertTrue(remote.client is ApiClient)
        assertSame(complete.repositoryFactory, remote.provider)
        // The remote repository shares the component's work context and has no account id.
        assertSame(complete.configProvider.get(), remote.workContext)
        assertNull(remote.accountId)
        assertNotSame(remote, complete.dependencyFactoryB.get())
    }

    @Test
    fun viewControllerTracksThroughTheScopedReporter() {
        val component = impl()
        val controller = ComponentImpl.createViewController(component)
        assertTrue(controller.tracker.errorReporter is ErrorReporter)
        assertSame(component.configProvider.get(), controller.tracker.workContext)
        // eventTracker builds a new tracker on each call, but the reporter inside is the
        // component's scoped one, shared by both.
        val again = component.eventTracker()
        assertNotSame(controller.tracker, again)
        assertSame(controller.tracker.errorReporter, again.errorReporter)
        // Variant 4 logs to the same scoped object the tracker reports to.
        val repository = component.dependencyFactory.get() as AppContextRepository
        assertSame(Logger, repository.logger)
        assertSame(again.errorReporter, repository.logger)
        assertTrue(repository.errorReporter is ErrorReporter)
        // The session factory gives a 13-element list; the test checks the repositories at indexes
        // 1 and 2 and the scoped flow at index 3.
        val session = component.sessionFactoryProvider.get() as List<*>
        assertEquals(13, session.size)
        assertTrue(session[1] is AppContextRepository && session[2] is RemoteRepository)
        assertSame(component.flowProvider.get(), session[3])
    }

    @Test
    fun providerSwitchesGiveTheirSubcomponentBuilders() {
        val custom = AppComponent(ModeModule(), ConfigModule(), EnumCompanion(), application, application, state, emptySet<Any>())
        // Variant 0 builds a ChainFactory of kind 1 over the component; the secondary switch's
        // variant 0 below gives kind 2.
        val chain = ProviderFactory(custom, 0).get() as ChainFactory
        assertSame(custom, chain.component)
        assertEquals(1, chain.kind)
        val token = IntegrityToken()
        assertSame(token, ProviderFactory(ProviderWrapper(ke.h { token }), 1).get())
        // Variant 1 passes the wrapped provider's value through, and throws NullPointerException
        // with this message when that value is null.
        val nullToken = assertThrows(NullPointerException::class.java) { ProviderFactory(ProviderWrapper(ke.h { null }), 1).get() }
        assertEquals("Cannot return null from a non-@Nullable component method", nullToken.message)
        val size = ButtonSize(ButtonSize(null))
        // Variant 2 builds an IdProvider whose size is the options object of the outer ButtonSize.
        assertSame(size.options, (ProviderFactory(size, 2).get() as IdProvider).size)

        val component = impl()
        assertEquals(2, (SecondaryProviderSwitch(component, 0).get() as ChainFactory).kind)
        assertSame(component, (SecondaryProviderSwitch(component, 1).get() as ChainFactoryB).component)
        val parent = ModuleScope(null)
        val scope = ModuleScope(parent)
        // Each ProviderSwitch variant hands the scope's parent, not the scope itself, to what it
        // builds, and variant 2 builds a new holder on each get.
        assertSame(parent, (ProviderSwitch(scope, 0).get() as ComponentHolder).parent)
        assertSame(parent, (ProviderSwitch(scope, 1).get() as PaymentContext).parent)
        assertSame(parent, (ProviderSwitch(scope, 2).get() as ViewModelHolder).parent)
        assertNotSame(ProviderSwitch(scope, 2).get(), ProviderSwitch(scope, 2).get())
    }

    @Test
    fun sheetComponentBuildsItsContextRepositoryAndSubcomponents() {
        val sheet = PaymentSheetComponent(
            app.enums.EnumCompanion(), app.launcher.EnumCompanionB(), app.methods.PaymentMethodsState(), "secret", true, null,
            app.settings.SheetOptions(), app.dependencies.SheetDependencies(), application, state
        )
        assertSame(sheet.viewModelProvider.get(), sheet.viewModelProvider.get())
        assertSame(sheet, (sheet.subcomponentFactoryProvider.get() as SubcomponentFactory).component)
        // Variant 0 of the sheet's ProviderFactory builds a SubcomponentBuilder of kind 3.
        assertEquals(3, (app.paymentsheet.ProviderFactory(sheet, 0).get() as SubcomponentBuilder).kind)
        // Variant 4, as the elements factory holds it.
        val elements = ((sheet.elementsProvider.inputs[0] as InstanceHolder).instance as LazyWrapper).factory as ElementsFactory
        val repository = (elements.inputs[1] as DependencyFactory).get() as AppContextRepository
        assertSame(application, repository.context)
        assertTrue(repository.errorReporter is ErrorReporter)
        assertSame(Logger, repository.logger)
        // In this graph the repository gets the application as its context and mode 3.
        assertEquals(3, repository.mode)
    }

    @Test
    fun walletVariantReadsItsKeysAndChecksTheCountryForJapan() {
        // ConfigProvider variants 2 and 7 read the first and second values of this lazy pair, and
        // variants 0 and 1 feed the wallet's options key and account id.
        val keys = dagger.Lazy<Any> { ResultPair("pk_test", "acct_1") }
        fun wallet(country: String?) = DependencyFactory(
            InstanceHolder(ConfigProvider(keys, 0)) as Any?, InstanceHolder(ConfigProvider(keys, 1)),
            InstanceHolder(WalletConfig(country)), InstanceHolder(CardBrandFilter()), 9
        ).get() as WalletRepository
        val options: ApiOptions = wallet("jp").options
        assertEquals("pk_test", options.publishableKey)
        assertEquals("acct_1", options.accountId)
        // The country test ignores case, so jp and JP both count, and a null country gives false.
        assertTrue(wallet("jp").isJapan)
        assertTrue(wallet("JP").isJapan)
        assertFalse(wallet("US").isJapan)
        assertFalse(wallet(null).isJapan)
        assertEquals("pk_test", ConfigProvider(keys, 2).invoke())
        assertEquals("acct_1", ConfigProvider(keys, 7).invoke())
    }
}
