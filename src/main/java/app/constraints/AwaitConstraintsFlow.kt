/*
 * Wraps an upstream flow so that collectors receive only values of type b.b_2;
 * ConstraintsNotMetCollector forwards those and silently drops every other value.
 */
package app.constraints

import i9.b
import mv.c0_2
import mv.e_2
import mv.f_2

class AwaitConstraintsFlow(val upstream: c0_2) : e_2<Any?> {
    override suspend fun a(collector: f_2<Any?>) {
        upstream.a(ConstraintsNotMetCollector(collector))
    }

    class ConstraintsNotMetCollector<T>(val collector: f_2<T>) : f_2<T> {
        override suspend fun c(value: T) {
            if (value is b.b_2) {
                collector.c(value)
            }
        }
    }
}
