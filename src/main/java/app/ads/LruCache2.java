/*
 * Limits cached values to a total size budget and evicts the least recently used entries when the
 * budget is exceeded. put adds the item's size to currentSize, subtracts any replaced value's
 * size, and then trims. Subclasses can override getSize to weigh entries and onItemEvicted to
 * react to evictions.
 */
package app.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache2<T, Y> {
   /**
    * accessOrder true makes get and put move an entry to the end, so iteration starts at the least
    * recently used key.
    */
   public final Map<T, Y> map = new LinkedHashMap<T, Y>(100, 0.75f, true);
   public final long initialMaxSize;
   public long maxSize;
   public long currentSize;

   public LruCache2(long size) {
      this.initialMaxSize = size;
      this.maxSize = size;
   }

   public synchronized void setSizeMultiplier(float multiplier) {
      if (multiplier < 0.0F) {
         throw new IllegalArgumentException("Multiplier must be >= 0");
      } else {
         // An initial size of 100 with multiplier 0.5 gives maxSize 50, and entries are then
         // evicted until currentSize is at most 50. Negative multipliers throw before maxSize
         // changes.
         this.maxSize = Math.round(this.initialMaxSize * multiplier);
         this.trimToMaxSize();
      }
   }

   public int getSize(@Nullable Y item) {
      // With the default size of 1 per item, maxSize counts entries.
      return 1;
   }

   public void onItemEvicted(@NonNull T key, @Nullable Y item) {
   }

   public synchronized long getMaxSize() {
      return this.maxSize;
   }

   public synchronized boolean contains(@NonNull T key) {
      return this.map.containsKey(key);
   }

   @Nullable
   public synchronized Y get(@NonNull T key) {
      return this.map.get(key);
   }

   @Nullable
   public synchronized Y put(@NonNull T key, @Nullable Y item) {
      long itemSize = this.getSize(item);
      // An item whose size is at least maxSize is never stored. It is passed to onItemEvicted, and
      // any existing entry for the key stays. With default sizing and maxSize 1, every put is
      // rejected.
      if (itemSize >= this.maxSize) {
         this.onItemEvicted(key, item);
         return null;
      } else {
         if (null != item) {
            this.currentSize += itemSize;
         }

         Y result = this.map.put(key, item);
         if (result != null) {
            this.currentSize -= (long)this.getSize(result);
            // Putting a value equal to the current one replaces it without an eviction callback.
            if (!result.equals(item)) {
               this.onItemEvicted(key, result);
            }
         }

         this.trimToMaxSize();
         return result;
      }
   }

   @Nullable
   public synchronized Y remove(@NonNull T key) {
      // remove adjusts currentSize but does not call onItemEvicted.
      Y value = this.map.remove(key);
      if (null != value) {
         this.currentSize -= (long)this.getSize(value);
      }

      return value;
   }

   public synchronized int getCount() {
      return this.map.size();
   }

   public final void trimToMaxSize() {
      this.trimToSize(this.maxSize);
   }

   public synchronized void trimToSize(long size) {
      while(this.currentSize > size) {
         Iterator<Map.Entry<T, Y>> iterator = this.map.entrySet().iterator();
         // The iterator's first entry is the least recently used one.
         Map.Entry<T, Y> last = iterator.next();
         Y toRemove = last.getValue();
         this.currentSize -= (long)this.getSize(toRemove);
         T key = last.getKey();
         iterator.remove();
         this.onItemEvicted(key, toRemove);
      }

   }

   public void clearMemory() {
      this.trimToSize(0L);
   }

   public synchronized long getCurrentSize() {
      return this.currentSize;
   }
}
