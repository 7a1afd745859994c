/*
 * Builds one of ten dependency objects on each get(), chosen by a variant number, from a source
 * object and three Providers. Each branch resolves the providers it needs, casts the results to
 * the types that branch expects, and constructs a new object from them. Some branches resolve
 * another DependencyFactory, so one factory's result feeds the next. Four constructors fill the
 * same five fields; two of them fix the variant at 5 or 6. A provider whose type does not match
 * the variant fails with ClassCastException only when get() is called.
 */
package app.paymentui.compose

import android.app.Application
import android.content.Context
import auth.AuthManager
import authflow.AuthArgs
import authflow.AuthStore
import client.ApiClient
import config.SheetSettings
import confirmation.ConfirmationHandler
import core.FlowController
import core.IntentLauncher
import core.LazyProvider
import customer.CustomerConfig
import customersession.SessionProvider
import elements.AppContextRepository
import errors.ErrorReporter
import flow.FlowProvider
import flow.FlowRouter
import flow.FlowState
import flow.PaymentFlow
import gateway.ApiOptions
import http.ClientProvider
import inject.CachedProvider
import inject.InstanceHolder
import inject.ValueFactory
import intents.IntentFactory
import java.util.Locale
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.serialization.json.Json
import launcher.PaymentLauncher
import logging.Logger
import modules.ContextModule
import repository.RemoteRepository
import settings.StringProvider
import sheet.SheetCoordinator
import sheet.SheetLauncher
import sheet.SheetModelFactory
import sheetconfig.WalletConfig
import tracking.EventTracker
import transactions.PaymentRepository
import wallet.CardBrandFilter
import wallet.WalletClient
import wallet.WalletRepository

// One factory class shared by several bindings; the variant selects what get() builds.
class DependencyFactory : ValueFactory {
    /**
     * Values 0–8 select a branch in get(); any other value builds the wallet repository.
     */
    @JvmField
    val variant: Int

    /**
     * Like first and third, this may be narrowed by a cast to a more specific provider type,
     * depending on the variant.
     */
    @JvmField
    val second: Provider<Any?>

    /**
     * Its runtime type depends on the variant: an instance holder, lazy provider, another factory,
     * module, provider or client provider.
     */
    @JvmField
    val source: Any?

    @JvmField
    val third: Provider<Any?>

    /**
     * Variant 8 passes this provider on unresolved instead of calling get() on it.
     */
    @JvmField
    val first: Provider<Any?>

    /**
     * Assigns fields only; nothing is resolved until get().
     */
    constructor(source: Any?, first: Provider<Any?>, second: Provider<Any?>, third: Provider<Any?>, variant: Int) {
        this.variant = variant
        this.source = source
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Nothing is cached here, so each call resolves the providers again and constructs a new
     * object.
     */
    override fun get(): Any =
        when (variant) {
            0 -> {
                val tracker = first.get() as EventTracker
                val settings = (source as InstanceHolder).instance as SheetSettings
                val state = (second as CachedProvider).get() as ManageState
                // The navigator comes from a ManageNavigatorProvider cast, so third must be that
                // type for variant 0.
                val navigator = (third as ManageNavigatorProvider).get() as ManageNavigator

                ManageInteractor(tracker, settings, state, navigator)
            }

            1 -> {
                val launcher = first.get() as IntentLauncher
                // The repository is resolved through a LazyProvider held in source.
                val repository = (source as LazyProvider).get() as PaymentRepository
                val codec = second.get() as Json
                val logger = third.get() as Logger

                ConfirmationHandler(launcher, repository, codec, logger)
            }

            2 -> {
                // Calls the source factory's get(), which builds a new ConfirmationHandler unless
                // that factory's own providers cache it.
                val handler = (source as DependencyFactory).get() as ConfirmationHandler
                val intentFactory = first.get() as IntentFactory
                val authManager = (second as FlowProvider).get() as AuthManager
                val controller = third.get() as FlowController

                PaymentFlow(handler, intentFactory, authManager, controller)
            }

            3 -> {
                val client = first.get() as WalletClient
                val enabled = (source as InstanceHolder).instance as Boolean
                // The provider function is passed on uninvoked.
                val provider = (second as InstanceHolder).instance as () -> Any?
                @Suppress("UNCHECKED_CAST")
                val values = (third as InstanceHolder).instance as Set<String>

                PaymentLauncher(client, enabled, provider, values)
            }

            4 -> {
                val appContext = first.get() as Context
                val logger = second.get() as Logger
                val errorReporter = third.get() as ErrorReporter

                // Only checks the source type; the module is not otherwise used.
                source as ContextModule

                // The logger is passed after the fixed argument 3, not in the order the providers
                // were resolved.
                AppContextRepository(appContext, errorReporter, 3, logger)
            }

            5 -> {
                // Resolves another DependencyFactory, whose own get() must return a
                // RemoteRepository.
                val repository = (second as DependencyFactory).get() as RemoteRepository
                val config = (source as InstanceHolder).instance as CustomerConfig
                val errorReporter = (third as LazyProvider).get() as ErrorReporter
                val workContext = first.get() as CoroutineContext

                SessionProvider(repository, config, errorReporter, workContext)
            }

            6 -> {
                val application = (source as InstanceHolder).instance as Application
                val sheetLauncher = (second as SheetLauncherProvider).get() as SheetLauncher
                val flowState = first.get() as FlowState
                val args = (third as InstanceHolder).instance as AuthArgs

                SheetModelFactory(application, sheetLauncher, flowState, args)
            }

            7 -> {
                val flowState = first.get() as FlowState
                val paymentFlow = (source as Provider<*>).get() as PaymentFlow
                val router = second.get() as FlowRouter
                val store = (third as FlowProvider).get() as AuthStore

                SheetCoordinator(flowState, paymentFlow, router, store)
            }

            8 -> {
                val client = (source as ClientProvider).get() as ApiClient
                val workContext = second.get() as CoroutineContext
                // The account id may be null and is passed on as is.
                val accountId = (third as StringProvider).get() as String?

                RemoteRepository(client, first, workContext, accountId)
            }

            else -> {
                // Both key providers are invoked once per get() call, and the publishable key must
                // be a non-null String.
                val publishableKeyProvider = (source as InstanceHolder).instance as () -> Any?
                val accountIdProvider = (first as InstanceHolder).instance as () -> Any?
                val walletConfig = (second as InstanceHolder).instance as WalletConfig
                val cardBrandFilter = (third as InstanceHolder).instance as CardBrandFilter

                val options =
                    ApiOptions(
                        publishableKeyProvider.invoke() as String,
                        accountIdProvider.invoke() as String?,
                    )
                // The comparison ignores case, so a country code of "jp" matches Locale.JAPAN's
                // "JP" and yields true.
                val country = Locale.JAPAN.country
                val isJapan = walletConfig.countryCode.equals(country, true)

                WalletRepository(options, isJapan, cardBrandFilter)
            }
        }

    /**
     * Same field set as the first constructor, but typed so that source is itself a Provider.
     */
    constructor(first: Provider<Any?>, source: Provider<Any?>, second: Provider<Any?>, third: Provider<Any?>, variant: Int) {
        // Argument order differs from the first constructor: first comes before source here.
        this.variant = variant
        this.first = first
        this.source = source
        this.second = second
        this.third = third
    }

    /**
     * Fixes variant 6 and takes the exact provider types that branch casts to.
     */
    constructor(source: InstanceHolder, second: SheetLauncherProvider, first: Provider<Any?>, third: InstanceHolder) {
        this.variant = 6
        this.source = source
        this.second = second
        this.first = first
        this.third = third
    }

    /**
     * Fixes variant 5; the second argument must be a factory whose get() returns a
     * RemoteRepository.
     */
    constructor(second: DependencyFactory, source: InstanceHolder, third: LazyProvider, first: Provider<Any?>) {
        this.variant = 5
        this.second = second
        this.source = source
        this.third = third
        this.first = first
    }
}
