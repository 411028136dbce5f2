package unnamed

import kotlin.jvm.internal.ClassBasedDeclarationContainer

/** The Java class behind a Kotlin class reference (kotlin's ClassBasedDeclarationContainer.jClass). */
fun ClassBasedDeclarationContainer.underlyingClass(): Class<*> = jClass
