package app.ads;

/** The ad layer's settings of the signed-in user, as EventTracker sets them. */
public class AppConfig2 {
    public String userId;
    public String userName;

    public void A(String userId) {
        this.userId = userId;
    }

    public void C(String userName) {
        this.userName = userName;
    }
}
