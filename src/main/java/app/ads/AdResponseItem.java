package app.ads;

/** {@link AdItem2} under the name one loader parses it by. */
public class AdResponseItem extends AdItem2 {
}
