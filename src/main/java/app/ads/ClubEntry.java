package app.ads;

/** One ad network of the synced config: its app id, and its network code (see {@link AdTypes}) as text. */
public class ClubEntry {
    public String id;
    public String name;

    public ClubEntry(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
