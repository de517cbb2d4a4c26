package app.ads

import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KVariance

/**
 * A declared type parameter with its name, upper bounds and variance.
 */
@SinceKotlin("1.1")
public interface TypeParameter : KClassifier {
    /**
     * The name of this type parameter.
     */
    public val name: String

    /**
     * The list of upper bounds of this type parameter.
     */
    public val upperBounds: List<KType>

    /**
     * The variance of this type parameter.
     */
    public val variance: KVariance

    /**
     * True when the parameter is declared reified, which only inline functions allow. Its type
     * argument is then available at runtime.
     */
    public val isReified: Boolean
}
