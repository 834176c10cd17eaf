/*
 * Supplies a Koin application with two lazily created modules that expose the host Application and
 * the AirbridgeConfig as singletons, so other definitions can resolve them with get().
 */
package co.ab180.airbridge

import android.app.Application
import android.content.Context
import co.ab180.dependencies.org.koin.core.KoinApplication
import co.ab180.dependencies.org.koin.dsl.module

internal class KoinAppInitializer(
    private val app: Application,
    private val config: AirbridgeConfig
) : (KoinApplication) -> Unit {

    override fun invoke(koinApplication: KoinApplication) {
        koinApplication.modules(
            module(createdAtStart = false) {
                single<Application> {
                    app
                }
                // The same app instance is registered again under Context, so lookups by either
                // type return one object.
                single<Context> {
                    app
                }
            },
            module(createdAtStart = false) {
                single {
                    config
                }
            },
        )
    }
}
