package app.ads;

/** {@link AdItem2} under the name one loader parses it by. */
public class BaseAdItem extends AdItem2 {
}
