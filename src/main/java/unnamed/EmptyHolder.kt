package unnamed

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

/**
 * The first commit's name for kotlinx.coroutines' job (its JobImpl is internal): a completable job
 * with an optional parent, made as the library's Job(parent) makes it. Kotlin users only.
 */
typealias EmptyHolder = CompletableJob

@Suppress("FunctionName")
fun EmptyHolder(parent: Job?): EmptyHolder = Job(parent)
