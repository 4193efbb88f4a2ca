package app.multiplayer

import app.multiplayer.state.ClosedState
import app.multiplayer.state.CreatedState
import app.multiplayer.state.ErrorState
import app.multiplayer.state.JoinedState
import app.multiplayer.state.MatchedState
import app.multiplayer.state.OpponentJoinedState
import app.multiplayer.state.OpponentLeftState
import app.multiplayer.state.PayloadState
import app.multiplayer.state.ResultState
import app.multiplayer.state.RoomEvent
import app.multiplayer.state.ServerShutdownState
import app.multiplayer.state.StartedState
import app.multiplayer.state.UnknownState
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject

/** One raw frame of the room server: `{type, payload}`. */
data class RoomMessage(val type: String, val payload: String?)

/**
 * The app side of the online room server, one per game key ("quiz", "bingo", "career", "guesswho", "coop").
 * Frames are JSON `{type, payload}` text over a WebSocket; the game key travels in the connect URL.
 */
class RoomClient(private val gameKey: String) {
    private var socket: WebSocket? = null

    private val _events = MutableSharedFlow<RoomEvent>(extraBufferCapacity = 64, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /** Server events, parsed. */
    val events: SharedFlow<RoomEvent> = _events

    private val _messages = MutableSharedFlow<RoomMessage>(extraBufferCapacity = 64, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /** Server frames as received. */
    val messages: SharedFlow<RoomMessage> = _messages

    private val _connected = MutableStateFlow(false)
    /** True while the socket is open. */
    val connected: StateFlow<Boolean> = _connected

    /** Counts the socket's openings (the first connect and every reconnect). */
    private val opens = MutableStateFlow(0)

    /**
     * Runs [onOpen] (on the collector's thread) each time the socket opens, and at once when it is open
     * already: the mode's lobby then reads Connected, also after a retry.
     */
    suspend fun collectOpen(onOpen: () -> Unit) {
        opens.collect { if (it > 0 && _connected.value) onOpen() }
    }

    fun connect() {
        if (socket != null) return
        val request = Request.Builder().url("$serverUrl/?game=$gameKey").build()
        socket = httpClient.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                if (socket !== webSocket) return
                _connected.value = true
                opens.update { it + 1 }
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                val message = try {
                    val json = JSONObject(text)
                    RoomMessage(json.getString("type"), if (json.isNull("payload")) null else json.optString("payload"))
                } catch (e: Exception) {
                    null
                }
                if (message != null) _messages.tryEmit(message)
                _events.tryEmit(message?.let { toEvent(it, text) } ?: UnknownState(text))
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                closed(webSocket, reason)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                closed(webSocket, t.message ?: t.javaClass.simpleName)
            }
        })
    }

    private fun closed(webSocket: WebSocket, reason: String) {
        if (socket !== webSocket) return
        socket = null
        _connected.value = false
        _events.tryEmit(ClosedState(reason))
    }

    /** Closes the connection; no Closed event is sent for a close asked for here. */
    fun disconnect() {
        val s = socket ?: return
        socket = null
        _connected.value = false
        s.close(1000, "bye")
    }

    /** Drops the connection and connects again. */
    fun reconnect() {
        disconnect()
        connect()
    }

    fun createRoom() = send("CREATE", null)

    fun joinRoom(code: String) = send("JOIN", code)

    fun quickMatch() = send("QUICK_MATCH", null)

    /** Own progress, relayed to the opponent as a State event. */
    fun sendProgress(payload: String) = send("STATE", payload)

    fun send(type: String, payload: String?): Boolean {
        val json = JSONObject().put("type", type).put("payload", payload ?: JSONObject.NULL)
        return socket?.send(json.toString()) ?: false
    }

    private fun toEvent(m: RoomMessage, raw: String): RoomEvent {
        val p = m.payload ?: ""
        return when (m.type) {
            "CREATED" -> CreatedState(p)
            "JOINED" -> JoinedState(p)
            "OPPONENT_JOINED" -> OpponentJoinedState(p)
            "MATCHED" -> MatchedState(p)
            "STARTED" -> StartedState(p)
            "STATE" -> PayloadState(p)
            "RESULT" -> ResultState(p)
            "OPPONENT_LEFT" -> OpponentLeftState
            "ERROR" -> ErrorState(p)
            "SERVER_SHUTDOWN" -> ServerShutdownState
            else -> UnknownState(raw)
        }
    }

    companion object {
        /**
         * The room server's address, the one setting that the client and the share link read: the app sets it
         * from R.string.room_server_url at start (this machine's stand-in server, stubs/); tests point it at theirs.
         */
        @JvmStatic
        var serverUrl: String = "ws://127.0.0.1:9223"

        private val httpClient by lazy { OkHttpClient() }
    }
}
