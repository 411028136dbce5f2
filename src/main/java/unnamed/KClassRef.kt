package unnamed

import kotlin.reflect.KClass

/** A Kotlin class reference, under the name the class-name helpers take it by. */
typealias KClassRef = KClass<*>
