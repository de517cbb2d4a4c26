package app.ads;

/** One waterfall group of a position's config ({@link AdConfig2}), under the name the feed loader uses. */
public class AdItem extends AdConfigResponse {
}
