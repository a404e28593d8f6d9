package gameplay.casinomobile.data.model;

/**
 * The member site's view of the session that made a request; a status of -6 means it expired.
 */
public class ResponseUserStatus {
    private Integer status;

    public Integer getStatus() {
        return status;
    }
}
