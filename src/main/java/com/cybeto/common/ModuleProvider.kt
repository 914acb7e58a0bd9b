package com.cybeto.common

/**
 * May return null, so callers must handle a missing instance.
 */
interface ModuleProvider {
    fun provideInstance(): g.c.b.i.a?
}
