/*
 * Stands in for the Countly analytics SDK the SDK reports to: there is no analytics server, so it
 * keeps its settings and the events it is sent, in memory.
 */
package analytics

import android.app.Application

class CountlyRequest {
    var application: Application? = null
        private set
    var debugBuild = false
        private set
    var language: String? = null
        private set
    var crashReport = false
        private set
    /** The events sent so far, oldest first. */
    val events = ArrayList<String?>()

    fun init(application: Application, debugBuild: Boolean, language: String, crashReport: Boolean) {
        this.application = application
        this.debugBuild = debugBuild
        this.language = language
        this.crashReport = crashReport
    }

    /** Records one event (the login type name after a successful login). */
    fun sendEvent(key: String?) {
        events.add(key)
    }
}
