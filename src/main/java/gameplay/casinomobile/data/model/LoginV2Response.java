package gameplay.casinomobile.data.model;

/**
 * Reply of the member-site login: on success the session token and the account, otherwise the
 * reason in message.
 */
public class LoginV2Response {
    public boolean success;
    public String message;
    public String token;
    public String username;
    public String currency;
}
