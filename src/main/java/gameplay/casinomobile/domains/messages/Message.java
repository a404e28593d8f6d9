package gameplay.casinomobile.domains.messages;

import org.codehaus.jackson.node.JsonNodeFactory;
import org.codehaus.jackson.node.ObjectNode;

/**
 * A command to or from the game server: its name and a JSON object of arguments. Table-scoped
 * messages carry the table id under "table".
 */
public class Message {
    public String name;
    public ObjectNode content = JsonNodeFactory.instance.objectNode();

    public Message() {
    }

    public Message(String name) {
        this.name = name;
    }

    public static Message create(String name) {
        return new Message(name);
    }

    /**
     * The "table" of the content, or 0 when there is none.
     */
    public int tableId() {
        return content.has("table") ? content.get("table").asInt() : 0;
    }
}
