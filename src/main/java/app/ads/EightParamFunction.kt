/*
 * Function type with eight arguments and result R, called with call syntax.
 */
package app.ads

interface EightParamFunction<in P1, in P2, in P3, in P4, P5, P6, P7, P8, out R> : Function<R> {
    operator fun invoke(
        p1: P1,
        p2: P2,
        p3: P3,
        p4: P4,
        p5: P5,
        p6: P6,
        p7: P7,
        p8: P8
    ): R
}
