/*
 * One eagerly created instance keeps the token and the VIP flag in memory only, so they are null
 * and false again after every process restart.
 */
package shared.app.core.model;

/**
 * The signed-in user of this run of the app: its login token and whether it is a VIP.
 */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();
    /**
     * Null until LoginActivity stores the token from the login response.
     */
    private String token;
    private boolean vip;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }
}
