/*
 * Answers only the two exact paths in PAGES, streaming the asset of the same name without its
 * leading slash, and returns 404 for anything else.
 */
package com.renlenix.streetscenes.server

import com.renlenix.streetscenes.base.DongApplication
import fi.iki.elonen.NanoHTTPD

/** Serves the app's web pages from assets/ on loopback. */
class LocalWebServer : NanoHTTPD("localhost", PORT) {
    override fun serve(session: IHTTPSession): Response = if (session.uri in PAGES) {
        // NanoHTTPD keeps the query string out of uri, so /street.html?url=... still matches.
        newChunkedResponse(Response.Status.OK, "text/html", DongApplication.getContext().assets.open(session.uri.substring(1)))
    } else {
        newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not Found")
    }

    companion object {
        const val PORT = 18090
        private val PAGES = setOf("/street.html", "/map.html")

        fun pageUrl(page: String) = "http://localhost:$PORT/$page"
    }
}
