/*
 * STAND-IN: the game's online room server is not part of this project. This is a small stand-in for it,
 * a WebSocket server on this machine (loopback only) that does the room work for real, so that online play
 * can be run and tested here. OkHttp's MockWebServer carries the HTTP and WebSocket traffic; the rooms are
 * this file's own:
 * - one connection per player, the game key in the connect URL (ws://127.0.0.1:9223/?game=quiz);
 * - text frames, each a JSON object {"type": ..., "payload": ...} (payload a string or null);
 * - CREATE: a new room of that game, CREATED(code) to its host; JOIN(code): JOINED(code) to the joiner,
 *   OPPONENT_JOINED(code) to the host; QUICK_MATCH: two waiting players of one game get a new room and
 *   MATCHED(code); a room with two players sends STARTED to both (so both hold the same room code);
 * - STATE and RESULT are relayed unchanged to the other player; LEAVE or a dropped connection sends
 *   OPPONENT_LEFT to the one who stays and drops the room; ERROR(text) for an unknown or full room;
 *   SERVER_SHUTDOWN to everyone before the server stops;
 * - GET /join?game=<key>&code=<code> (the shared link) answers a page that opens swish16://join?... on the phone.
 * Rooms live in memory only. Start it (port 9223 by default, as the app's R.string.room_server_url expects)
 * as the README says.
 */
package com.brarebex.standin

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress
import java.security.SecureRandom

class RoomServer private constructor(port: Int) {
    private val server = MockWebServer()
    private val rooms = HashMap<String, Room>()
    private val waiting = HashMap<String, Player>()
    private val players = ArrayList<Player>()
    private val random = SecureRandom()

    val port: Int get() = server.port

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val url = request.requestUrl!!
                val game = url.queryParameter("game").orEmpty()
                return when {
                    "websocket".equals(request.getHeader("Upgrade"), ignoreCase = true) ->
                        MockResponse().withWebSocketUpgrade(Player(game))
                    url.encodedPath == "/join" -> {
                        val link = "swish16://join?game=$game&code=${url.queryParameter("code").orEmpty()}"
                            .replace("\"", "").replace("<", "").replace(">", "")
                        MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(
                            "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Join a SWISH16 game</title>" +
                                "<meta http-equiv=\"refresh\" content=\"0;url=$link\"></head><body>" +
                                "<p><a href=\"$link\">Open the game in SWISH16</a></p></body></html>",
                        )
                    }
                    else -> MockResponse().setResponseCode(404).setBody("Not found")
                }
            }
        }
        server.start(InetAddress.getLoopbackAddress(), port)
    }

    /** Tells every player the server is shutting down, then closes everything. */
    fun stop() {
        val all = synchronized(this) { ArrayList(players).also { rooms.clear(); waiting.clear() } }
        for (p in all) {
            p.send("SERVER_SHUTDOWN")
            p.socket?.close(1001, "Server shutdown")
        }
        server.shutdown()
    }

    private fun handle(player: Player, text: String) {
        val message = runCatching { Json.parseToJsonElement(text).jsonObject }.getOrNull()
        val type = (message?.get("type") as? JsonPrimitive)?.contentOrNull
        val payload = (message?.get("payload") as? JsonPrimitive)?.contentOrNull
        synchronized(this) {
            when (type) {
                null -> player.send("ERROR", "Unreadable message.")
                "CREATE" -> {
                    left(player, false)
                    val room = Room(player.game, newCode())
                    room.players += player
                    player.room = room
                    rooms[room.key] = room
                    player.send("CREATED", room.code)
                }
                "JOIN" -> {
                    val code = payload.orEmpty().trim().uppercase()
                    val room = rooms["${player.game}:$code"]
                    when {
                        room == null -> player.send(
                            "ERROR",
                            if (rooms.values.any { it.code == code }) "That room is for another game." else "Room not found.",
                        )
                        player in room.players -> player.send("ERROR", "You are already in this room.")
                        room.players.size >= 2 -> player.send("ERROR", "Room is full.")
                        else -> {
                            left(player, false)
                            val host = room.players[0]
                            room.players += player
                            player.room = room
                            player.send("JOINED", room.code)
                            host.send("OPPONENT_JOINED", room.code)
                            host.send("STARTED")
                            player.send("STARTED")
                        }
                    }
                }
                "QUICK_MATCH" -> {
                    left(player, false)
                    val other = waiting.remove(player.game)
                    if (other == null || other === player || other !in players) {
                        waiting[player.game] = player
                    } else {
                        val room = Room(player.game, newCode())
                        room.players += listOf(other, player)
                        other.room = room
                        player.room = room
                        rooms[room.key] = room
                        room.players.forEach { it.send("MATCHED", room.code) }
                        room.players.forEach { it.send("STARTED") }
                    }
                }
                "STATE", "RESULT" -> player.room?.players?.filter { it !== player }?.forEach { it.send(type, payload) }
                "LEAVE" -> left(player, false)
                else -> player.send("ERROR", "Unknown message: $type")
            }
        }
    }

    /** Takes [player] out of its room (the other player is told and the room dropped) and the queue. */
    private fun left(player: Player, disconnected: Boolean) = synchronized(this) {
        if (waiting[player.game] === player) waiting.remove(player.game)
        if (disconnected) players.remove(player)
        val room = player.room ?: return@synchronized
        player.room = null
        rooms.remove(room.key)
        room.players.filter { it !== player }.forEach {
            it.room = null
            it.send("OPPONENT_LEFT")
        }
    }

    private fun newCode(): String {
        while (true) {
            val code = String(CharArray(6) { CODE_CHARS[random.nextInt(CODE_CHARS.length)] })
            if (rooms.values.none { it.code == code }) return code
        }
    }

    private class Room(val game: String, val code: String) {
        val players = ArrayList<Player>()
        val key get() = "$game:$code"
    }

    private inner class Player(val game: String) : WebSocketListener() {
        var socket: WebSocket? = null
        var room: Room? = null

        fun send(type: String, payload: String? = null) {
            socket?.send(buildJsonObject { put("type", type); put("payload", payload) }.toString())
        }

        override fun onOpen(webSocket: WebSocket, response: Response) {
            synchronized(this@RoomServer) {
                socket = webSocket
                players += this
            }
        }

        override fun onMessage(webSocket: WebSocket, text: String) = handle(this, text)

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
            left(this, true)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = left(this, true)
    }

    companion object {
        private const val CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"

        /** Starts a server on 127.0.0.1:[port] (0: any free port). */
        @JvmStatic
        fun start(port: Int) = RoomServer(port)

        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.firstOrNull()?.toInt() ?: 9223)
            Runtime.getRuntime().addShutdownHook(Thread(server::stop))
            println("Stand-in room server on ws://127.0.0.1:${server.port} (Ctrl-C stops it)")
            Thread.currentThread().join()
        }
    }
}
