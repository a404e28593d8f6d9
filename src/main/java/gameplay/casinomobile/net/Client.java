package gameplay.casinomobile.net;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.events.EventDisconnect;
import gameplay.casinomobile.utils.Configuration;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The one connection to the game server. Messages travel as JSON text frames
 * {"name": ..., "content": {...}}. Each server message is handed, on the main thread, to the
 * public {@link Received} methods of that name on every attached object.
 */
@Singleton
public class Client {

    private static final long RECONNECT_DELAY = 3000;

    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private final Bus bus;
    private final User user;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final OkHttpClient http = new OkHttpClient();
    private final List<Object> attached = new ArrayList<>();

    private WebSocket socket;
    private volatile boolean connected;

    @Inject
    public Client(Bus bus, User user) {
        this.bus = bus;
        this.user = user;
    }

    /**
     * Opens the connection; it authenticates with the token that the member-site login stored on
     * the User. After a drop the connection is opened and authenticated again.
     */
    public void connect() {
        if (socket != null) socket.cancel();
        open();
    }

    private void open() {
        Request request = new Request.Builder().url(Configuration.GAME_SERVER_URL).build();
        socket = http.newWebSocket(request, new Listener());
        // Queued before anything else, so it is the first frame the server gets.
        Message auth = new Message("authplayer");
        auth.content.put("token", user.token);
        send(auth);
    }

    public boolean isConnected() {
        return connected;
    }

    public void send(Message message) {
        if (socket == null) return;
        ObjectNode frame = MAPPER.createObjectNode();
        frame.put("name", message.name);
        frame.put("content", message.content);
        socket.send(frame.toString());
    }

    /** Attaching an object that is already attached changes nothing. */
    public void attach(Object handler) {
        if (!attached.contains(handler)) attached.add(handler);
    }

    public void detach(Object handler) {
        attached.remove(handler);
    }

    void dispatch(String name, ObjectNode content) {
        for (Object target : new ArrayList<>(attached)) {
            for (Method method : target.getClass().getMethods()) {
                if (method.getName().equals(name) && method.isAnnotationPresent(Received.class)) {
                    invoke(target, method, name, content);
                }
            }
        }
    }

    private void invoke(Object target, Method method, String name, ObjectNode content) {
        try {
            Class<?>[] types = method.getParameterTypes();
            if (types.length == 0) {
                method.invoke(target);
            } else {
                method.invoke(target, convert(types[0], name, content));
            }
        } catch (InvocationTargetException e) {
            throw new RuntimeException(name, e.getCause());
        } catch (Exception e) {
            throw new RuntimeException(name, e);
        }
    }

    /**
     * A Message gets the whole content and a POJO is read from it; int, long, String and arrays
     * are read from content's "value".
     */
    private static Object convert(Class<?> type, String name, ObjectNode content) throws Exception {
        if (type == Message.class) {
            Message message = new Message(name);
            message.content.putAll(content);
            return message;
        }
        JsonNode value = content.get("value");
        if (type == int.class) return value.asInt();
        if (type == long.class) return value.asLong();
        if (type == String.class) return value.asText();
        if (type.isArray()) return MAPPER.readValue(value, type);
        return MAPPER.readValue(content, type);
    }

    private class Listener extends WebSocketListener {

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            connected = true;
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            final JsonNode frame;
            try {
                frame = MAPPER.readTree(text);
            } catch (IOException e) {
                return;
            }
            final String name = frame.get("name").asText();
            final ObjectNode content = frame.has("content")
                    ? (ObjectNode) frame.get("content") : MAPPER.createObjectNode();
            main.post(new Runnable() {
                @Override
                public void run() {
                    dispatch(name, content);
                }
            });
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(code == 1005 ? 1000 : code, reason);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            dropped(webSocket);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            dropped(webSocket);
        }

        /**
         * Only the current socket counts; one replaced by connect() goes quietly. A lost connection
         * is announced once; failed attempts to reopen it are retried without a new event.
         */
        private void dropped(final WebSocket webSocket) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (webSocket != socket) return;
                    if (connected) {
                        connected = false;
                        bus.post(new EventDisconnect());
                    }
                    main.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (socket == webSocket) open();
                        }
                    }, RECONNECT_DELAY);
                }
            });
        }
    }
}
