/*
 * One app-wide event stream: post pushes any object into a shared PublishSubject, and subscribe<T>
 * filters that stream to events of type T and casts them.
 */
package id.dorvano.videoplayer.utils.event

import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.subject.publish.PublishSubject

class EventBus {
    companion object {
        /**
         * A PublishSubject delivers only to current subscribers, so events posted before a
         * subscribe call are never seen by it.
         */
        val publisher: PublishSubject<Any> = PublishSubject<Any>()

        inline fun <reified T> subscribe(): Observable<T> {
            return publisher.filter { it is T }.map { it as T }
        }

        fun post(event: Any) {
            publisher.onNext(event)
        }
    }
}
