package app.device;

/**
 * The signed-in user: the account provider and the user id there.
 */
public class UserIdentity {

    public String provider;

    public String userId;

    public UserIdentity(String provider, String userId) {
        this.provider = provider;
        this.userId = userId;
    }
}
