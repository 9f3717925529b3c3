/*
 * Turns a string list into one comma-separated string for an RxJava chain.
 */
package app.viewmodel.callbacks

import io.reactivex.Observable
import io.reactivex.functions.Function

object ListToStringMapper : Function<List<String>, Observable<String>> {

    /**
     * For [a, b] this emits "a, b".
     */
    override fun apply(t: List<String>): Observable<String> {
        // strip the surrounding brackets of List.toString()
        return Observable.just(t.toString().substring(1, t.toString().length - 1))
    }

}
