/*
 * Registers the SDK's internal components as Koin singletons on the module passed in, with the
 * config's name, token and custom domains captured at construction. Each single builds its object
 * on first lookup, and get() inside a definition resolves a constructor argument from the same
 * container by type, so the registration order here does not decide creation order. Definitions
 * followed by binds also register that one instance under the listed interfaces. Six of them add
 * Closeable, so a lookup of every Closeable can reach those instances together.
 */
package co.ab180.airbridge

import co.ab180.airbridge.internal.Dispatcher
import co.ab180.airbridge.internal.DispatcherHandle
import co.ab180.airbridge.internal.DomainRegistry
import co.ab180.airbridge.internal.DomainRegistryHandle
import co.ab180.airbridge.internal.Queue
import co.ab180.airbridge.internal.QueueImpl
import co.ab180.airbridge.internal.Session
import co.ab180.airbridge.internal.SessionHandle
import co.ab180.airbridge.internal.Sink
import co.ab180.airbridge.internal.SinkImpl
import co.ab180.airbridge.internal.Tracker
import co.ab180.airbridge.internal.TrackerHandle
import co.ab180.airbridge.internal.a0.ClientConfigHolder
import co.ab180.airbridge.internal.a0.ClientConfigHolderImpl
import co.ab180.airbridge.internal.a0.NamedTokenClient
import co.ab180.airbridge.internal.b0.CustomDomainHolder
import co.ab180.airbridge.internal.b0.DispatcherImpl
import co.ab180.airbridge.internal.b0.EventDispatcher
import co.ab180.airbridge.internal.b0.Reporter
import co.ab180.airbridge.internal.b0.ReporterHandle
import co.ab180.airbridge.internal.b0.Scheduler
import co.ab180.airbridge.internal.b0.SchedulerImpl
import co.ab180.airbridge.internal.c0.a.ContextSource
import co.ab180.airbridge.internal.c0.a.SourceProvider
import co.ab180.airbridge.internal.c0.a.SourceProviderImpl
import co.ab180.airbridge.internal.c0.b.Storage
import co.ab180.airbridge.internal.c0.b.StorageImpl
import co.ab180.dependencies.org.koin.core.module.Module
import co.ab180.dependencies.org.koin.dsl.binds

import java.io.Closeable

internal class KoinModuleDefinition(private val config: AirbridgeConfig) : (Module) -> Unit {
    override fun invoke(module: Module) {
        with(module) {
            // Declared with its interface type, so callers must ask for Storage; asking for
            // StorageImpl finds no definition.
            single<Storage> {
                StorageImpl()
            }

            single {
                ContextSource(
                    get()
                )
            }

            single<SourceProvider> {
                SourceProviderImpl(
                    get()
                )
            }

            single<ClientConfigHolder> {
                ClientConfigHolderImpl()
            }

            // config.name and config.token are read when this instance is first created, and the
            // third argument comes from the container by its parameter type.
            single {
                NamedTokenClient(
                    config.name,
                    config.token,
                    get()
                )
            }

            // binds adds Scheduler and Closeable as extra types for this one instance, so lookups
            // by either type share it with the SchedulerImpl definition.
            single {
                SchedulerImpl()
            } binds arrayOf(
                Scheduler::class,
                Closeable::class
            )

            single<EventDispatcher> {
                DispatcherImpl()
            }

            single {
                Reporter()
            } binds arrayOf(
                ReporterHandle::class,
                Closeable::class
            )

            // Receives the configured custom domains list directly rather than through the
            // container.
            single {
                CustomDomainHolder(
                    config.customDomains
                )
            }

            single<Sink> {
                SinkImpl()
            }

            single {
                Tracker()
            } binds arrayOf(
                TrackerHandle::class,
                Closeable::class
            )

            single<Queue> {
                QueueImpl()
            }

            single {
                Dispatcher()
            } binds arrayOf(
                DispatcherHandle::class,
                Closeable::class
            )

            single {
                DomainRegistry()
            } binds arrayOf(
                DomainRegistryHandle::class,
                Closeable::class
            )

            single {
                Session()
            } binds arrayOf(
                SessionHandle::class,
                Closeable::class
            )
        }
    }
}
