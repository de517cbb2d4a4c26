/*
 * Single-method test of whether a string matches; each implementer decides the rule.
 */
package app.ads;

public interface TextMatcher {
    boolean matches(String t);
}
