package app.ads;

public interface Sizeable extends ResourceHolder {
  int getSize();

  void release();
}
