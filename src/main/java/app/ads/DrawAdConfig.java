package app.ads;

/** {@link AdItem2} under the name one loader parses it by. */
public class DrawAdConfig extends AdItem2 {
}
