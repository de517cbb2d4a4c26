package app.ads;

/**
 * 占位类（空实现）
 */
    public final class AdPlaceholder {

    }
