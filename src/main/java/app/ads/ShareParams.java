/*
 * Chained setters for share parameters: create returns a fresh instance, setName stores the name
 * and useSingleMode sets type to 1.
 */
package app.ads;

public final class ShareParams extends AdEvent2 {
    public int type;
    public String name;

    public static ShareParams create() {
        return new ShareParams();
    }

    public ShareParams setName(String str) {
        this.name = str;
        return this;
    }

    public ShareParams useSingleMode() {
        this.type = 1;
        return this;
    }

    public String getName() {
        return name;
    }
}
