// Stand-in for the app's API server, which can't be had: a small HTTP server on loopback for exactly
// the calls that the app's Api interface makes. Configs and scenic spots come from api-data.json
// beside this file; accounts and feedback live in memory. Every account starts unpaid (no features);
// only a test's own call to grant() gives it one.
package apiserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import fi.iki.elonen.NanoHTTPD
import java.io.File
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class ApiServer(port: Int, dataFile: File = File("stubs/apiserver/api-data.json")) : NanoHTTPD("localhost", port) {
    private val gson = Gson()
    private val data = gson.fromJson(dataFile.readText(), JsonObject::class.java)
    private val passwords = ConcurrentHashMap<String, String>()
    private val features = ConcurrentHashMap<String, MutableSet<String>>()
    val feedback = CopyOnWriteArrayList<String>()

    fun grant(userName: String, feature: String) {
        features.getOrPut(userName) { ConcurrentHashMap.newKeySet() }.add(feature)
    }

    override fun serve(session: IHTTPSession): Response {
        val files = HashMap<String, String>()
        session.parseBody(files)
        val body = gson.fromJson(files["postData"] ?: "{}", JsonObject::class.java)
        return when (session.uri) {
            "/api/configs" -> reply(200, "success", data["configs"])
            "/api/scenicspot/search" -> reply(200, "success", mapOf("content" to search(body)))
            "/api/user/login" -> login(body["userName"].asString, body["password"].asString)
            "/api/feedback" -> reply(200, "success", feedback.add(body["content"].asString))
            else -> newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not Found")
        }
    }

    private fun search(body: JsonObject) = data.getAsJsonArray("spots").map { it.asJsonObject }.filter {
        it["source"].asString == body["source"].asString && it["title"].asString.contains(body["keyword"].asString)
    }

    private fun login(userName: String, password: String): Response {
        if ((passwords.putIfAbsent(userName, password) ?: password) != password) {
            return reply(400, "密码错误", null)
        }
        return reply(200, "success", mapOf("token" to UUID.randomUUID().toString(), "features" to features[userName].orEmpty()))
    }

    private fun reply(code: Int, msg: String, data: Any?) = newFixedLengthResponse(
        Response.Status.OK, "application/json; charset=utf-8",
        gson.toJson(mapOf("code" to code, "msg" to msg, "data" to data))
    )
}
