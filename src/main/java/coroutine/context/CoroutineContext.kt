package coroutine.context

/** The context interface under the name the Kotlin sources of this package use. */
typealias CoroutineContext = CoroutineContextElementBase
