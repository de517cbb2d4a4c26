/*
 * Supplies static factories that each create a new ImageRequestBuilder, apply one option through
 * the inherited applyPlaceholder, applyListener, applyTransition or applyDefaults, and cast the
 * returned value back to ImageRequestBuilder of the same transcode type. Each call starts from a
 * fresh builder, so options applied by two different factories are not combined.
 */
package app.ads;

import androidx.annotation.NonNull;

/**
 * 提供若干静态工厂方法，创建已应用对应配置的 {@link ImageRequestBuilder}。
 *
 * @param <TranscodeType> 解码后资源的期望类型
 */
public final class ImageRequestBuilder<TranscodeType>
        extends AbstractRequestOptions<ImageRequestBuilder<TranscodeType>, TranscodeType> {

    @SuppressWarnings("unchecked")
    @NonNull
    public static <TranscodeType> ImageRequestBuilder<TranscodeType> withPlaceholder(int placeholderRes) {
        // The placeholder is given as a resource id.
        return (ImageRequestBuilder<TranscodeType>) new ImageRequestBuilder<TranscodeType>().applyPlaceholder(placeholderRes);
    }

    @NonNull
    public static <TranscodeType> ImageRequestBuilder<TranscodeType> withListener(@NonNull ImageLoadListener<? super TranscodeType> listener) {
        return (ImageRequestBuilder<TranscodeType>) new ImageRequestBuilder<TranscodeType>().applyListener(listener);
    }

    @NonNull
    public static <TranscodeType> ImageRequestBuilder<TranscodeType> withTransition(@NonNull TransitionOptions.TransitionBuilder transitionOptions) {
        return (ImageRequestBuilder<TranscodeType>) new ImageRequestBuilder<TranscodeType>().applyTransition(transitionOptions);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static <TranscodeType> ImageRequestBuilder<TranscodeType> withDefaults() {
        return (ImageRequestBuilder<TranscodeType>) new ImageRequestBuilder<TranscodeType>().applyDefaults();
    }
}
