package app.ads;

/** The ad layer's user profile settings, as EventTracker sets them. */
public class AppConfig2 {
    public volatile String profileId;
    public volatile String userId;

    public void A(String profileId) {
        this.profileId = profileId;
    }

    public void C(String userId) {
        this.userId = userId;
    }
}
