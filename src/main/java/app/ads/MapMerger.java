/*
 * Copies each MapEntry of pairs into the given map with put, so a later duplicate key overwrites
 * an earlier one, and returns that same map.
 */
package app.ads;

import java.util.Iterator;
import java.util.Map;

public abstract class MapMerger extends BaseMerger {
   public static final Map mergeInto(Iterable pairs, Map map) {
      Iterator iterator = pairs.iterator();

      while(iterator.hasNext()) {
         MapEntry pair = (MapEntry)iterator.next();
         map.put(pair.key, pair.value);
      }

      return map;
   }
}
