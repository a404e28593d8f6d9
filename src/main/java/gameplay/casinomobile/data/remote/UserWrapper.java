package gameplay.casinomobile.data.remote;

/**
 * The account the member site reports for the session.
 */
public class UserWrapper {
    public String username;
    public String currency;
}
