package app.ads;

/**
 * Ad networks under two numberings: the network code that a position's config and the event
 * reports use, and the key of the network's provider in {@link AdManager}. The loaders convert
 * under several names; each name is one of the two directions.
 */
public final class AdTypes {
    public static final int PANGLE = 0;
    public static final int GDT = 1;
    public static final int BAIDU = 2;
    public static final int KUAISHOU = 4;
    public static final int GROMORE = 7;
    public static final int ANYTHINK = 9;

    /** Provider keys, by network code; -1 where no provider serves the network. */
    private static final int[][] PROVIDERS = {{PANGLE, 0}, {GROMORE, 1}, {KUAISHOU, 4}, {ANYTHINK, 9}};

    private AdTypes() {
    }

    /** The provider key of a network code. */
    public static int toPlatform(int networkCode) {
        for (int[] pair : PROVIDERS) {
            if (pair[0] == networkCode) {
                return pair[1];
            }
        }
        return -1;
    }

    /** The network code of a provider key. */
    public static int toPlatformId(int providerKey) {
        for (int[] pair : PROVIDERS) {
            if (pair[1] == providerKey) {
                return pair[0];
            }
        }
        return -1;
    }

    public static int fromCode(int networkCode) {
        return toPlatform(networkCode);
    }

    public static int fromId(int networkCode) {
        return toPlatform(networkCode);
    }

    public static int toAdType(int networkCode) {
        return toPlatform(networkCode);
    }

    public static int toRequestType(int networkCode) {
        return toPlatform(networkCode);
    }

    public static int toName(int networkCode) {
        return toPlatform(networkCode);
    }

    public static int toCode(int providerKey) {
        return toPlatformId(providerKey);
    }

    public static int toId(int providerKey) {
        return toPlatformId(providerKey);
    }

    public static int toThirdType(int providerKey) {
        return toPlatformId(providerKey);
    }

    public static int toSdkType(int providerKey) {
        return toPlatformId(providerKey);
    }

    /** The kind of request an app-side source asked for; the same number on the network request. */
    public static int toSourceType(int sourceType) {
        return sourceType;
    }
}
