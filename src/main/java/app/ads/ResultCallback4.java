package app.ads;

public interface ResultCallback4 {
    void onResult(PostprocessStep postprocessor);

    /** A post-processing step; declares nothing. */
    interface PostprocessStep {
    }
}
