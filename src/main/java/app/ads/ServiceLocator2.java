/*
 * Lazily creates one shared instance that holds a memory store and a disk store, both created
 * along with it.
 */
package app.ads;

public class ServiceLocator2 {
  public static volatile ServiceLocator2 instance;

  public MemoryStore primaryStore = new MemoryStore();
  public DiskStore secondaryStore = new DiskStore();

  public static ServiceLocator2 getInstance() {
    // Double-checked locking: the lock is taken only while the instance is still unset, and
    // volatile ensures other threads see a fully built instance.
    if (instance == null) {
      synchronized (ServiceLocator2.class) {
        if (instance == null) {
          instance = new ServiceLocator2();
        }
      }
    }
    return instance;
  }

  public MemoryStore getPrimaryStore() {
    return primaryStore;
  }

  public DiskStore getSecondaryStore() {
    return secondaryStore;
  }
}
