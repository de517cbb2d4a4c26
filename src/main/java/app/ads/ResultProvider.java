package app.ads;

/**
 * 结果提供者
 */
public interface ResultProvider<T>
{
    T provide(ResultSource<T> source);

    /** Where a result comes from; declares nothing. */
    interface ResultSource<T> {
    }
}
