package app.ads;

/** The body sent in place of an empty one: serialized by Gson, it is "{}". */
public class EmptyBody {
}
