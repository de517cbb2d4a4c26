package app.ads;

public interface Sizeable extends ResourceHolder {
  int getSize();

  void release();
}

/** What a Sizeable is held as; declares nothing. */
interface ResourceHolder {
}
