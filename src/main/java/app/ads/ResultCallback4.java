package app.ads;

public interface ResultCallback4 {
    void onResult(PostprocessStep postprocessor);
}
