package app.ads;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Marks one pack complete in the store, then sets its in-memory state to 4.
 */
public final class PackCompletionTask implements Task
{
   /**
    * holds the {@link app.ads.PackDatabase}
    */
   public Object database;
   
   /**
    * holds the pack name {@link String}, or the {@link app.ads.PackSource} of the second constructor
    */
   public final Object packName;
   
   public int version;
   
   public long offset;
   
   public PackCompletionTask(PackDatabase database, String name, int version, long offset)
   {
      this.database = database;
      this.packName = name;
      this.version = version;
      this.offset = offset;
   }
   
   /**
    * Only packName is set here; database stays null, and version and offset stay 0.
    */
   public PackCompletionTask(PackSource source)
   {
      this.packName = Objects.requireNonNull(source);
   }
   
   @Override
   public Object execute()
   {
      PackDatabase db = (PackDatabase) this.database;
      String name = (String) this.packName;
      int version = this.version;
      long offset = this.offset;
      Objects.requireNonNull(db);
      
      // The query takes a one-name list; the result map is keyed by pack name.
      String[] names = new String[1];
      names[0] = name;
      List nameList = Arrays.asList(names);
      Map packInfos = (Map) db.query(new PackQueryCallable(db, nameList));
      
      PackInfo packInfo = (PackInfo) packInfos.get(name);
      // A missing or already complete pack is only logged; completion goes ahead regardless, and
      // only a pack that was found gets its in-memory state.
      if (packInfo == null || PackStatus.isComplete(packInfo.details.state))
      {
         PackDatabase.logger.error(String.format("Could not find pack %s while trying to complete it", name));
      }
      
      db.store.completePack(name, version, offset);
      if (packInfo != null) packInfo.details.state = 4;
      return null;
   }
}
