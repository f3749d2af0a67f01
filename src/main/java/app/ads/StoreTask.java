/*
 * Bundles eight small operations behind one class: each constructor fixes a kind from 0 to 7 and
 * fills three argument slots, and the interface method matching that constructor casts the slots
 * back to their types. Two kinds persist events in SQLite: storeEvent hands a kind 5 instance to
 * the store's runInTransaction to insert the event, its context row, payload chunks and metadata,
 * then schedules the context; kind 4 rebuilds persisted events from a cursor, reassembling chunked
 * payloads. Other kinds compare two task results before chaining a further task, pass event data
 * to a writer, launch an intent with uri read grants, and apply a chosen language or theme. Only
 * apply and applyChoice branch on kind; the other methods rely on the right constructor having
 * been used.
 */
package app.ads;

import daltavia.application.main.MainActivity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Base64;
import android.widget.Toast;

import com.ironsource.sdk.mediation.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public final class StoreTask implements Continuation, Function, Consumer, Launcher, Store {
   // Selects which of the bundled operations this instance performs.
   public final int kind;
   /**
    * Argument slots whose types depend on the constructor that filled them; each method casts them
    * back, so a mismatched kind fails with a ClassCastException at the call.
    */
   public final Object first;
   public final Object second;
   public final Object third;

   @Override
   public Object then(Task task) {
      com.google.firebase.remoteconfig.tJZuM03Swmu first = (com.google.firebase.remoteconfig.tJZuM03Swmu)this.first;
      Task second = (Task)this.second;
      Task third = (Task)this.third;

      Task result;
      // Breaking out of fallback lands on the FALSE result below; breaking out of done skips it
      // and keeps the chained task.
      done: {
         fallback: {
            Objects.requireNonNull(first);
            // A failed first task or a null result leaves nothing to compare, so control falls
            // through to a completed FALSE task.
            if (second.isSuccessful() && second.getResult() != null) {
               com.google.firebase.remoteconfig.internal.kJvIscpw4OU info = (com.google.firebase.remoteconfig.internal.kJvIscpw4OU)second.getResult();
               // A failed second task does not block the chain; only a successful, non-null second
               // result with an equal value skips it.
               if (third.isSuccessful()) {
                  com.google.firebase.remoteconfig.internal.kJvIscpw4OU otherInfo = (com.google.firebase.remoteconfig.internal.kJvIscpw4OU)third.getResult();
                  // Nothing to do when both results carry the same value.
                  if (otherInfo != null && info.bHAVvVgH9Qvy2Uk5hY.equals(otherInfo.bHAVvVgH9Qvy2Uk5hY)) {
                     break fallback;
                  }
               }

               // Passes info to first.O70n7ly7VLYg74 and chains a FetchContinuation built from
               // first, using first.bHAVvVgH9Qvy2Uk5hY as the first argument of continueWithTask.
               result = first.O70n7ly7VLYg74.bHAVvVgH9Qvy2Uk5hY(info).continueWithTask(first.bHAVvVgH9Qvy2Uk5hY, new FetchContinuation(first));
               break done;
            }
         }

         result = Tasks.forResult(Boolean.FALSE);
      }

      return result;
   }

   @Override
   public Object storeEvent() {
      EventStoreHost first = (EventStoreHost)this.first;
      TransportContext second = (TransportContext)this.second;
      EventInternal third = (EventInternal)this.third;
      SQLiteEventStore store = (SQLiteEventStore)first.store;
      Objects.requireNonNull(store);
      // The three values fill the %s placeholders in order: priority, transport name, backend
      // name.
      Object[] args = new Object[3];
      BackendContext context = (BackendContext)second;
      args[0] = context.priority;
      args[1] = third.transportName;
      args[2] = context.backendName;
      Logger.debug("SQLiteEventStore", "Storing event with priority=%s, name=%s for destination %s", args);
      // The kind 5 instance yields the new events row id, or -1 when the storage limit was already
      // reached.
      Long inserted = (Long)store.runInTransaction(new StoreTask(store, second, third));
      if (inserted >= 1L) {
         Objects.requireNonNull(second, "Null transportContext");
      }

      // Scheduling runs whether or not the insert succeeded, with the constant 1 as its second
      // argument.
      first.jobScheduler.schedule(second, 1);

      return null;
   }

   @Override
   public void accept(Object target) {
      // Kind 6: the three slots are forwarded unchanged to the writer passed in as target.
      EventSink sink = (EventSink)this.first;
      EventData data = (EventData)this.second;
      Callback callback = (Callback)this.third;
      ((EventWriter)target).write(sink, data, callback);
   }

   @Override
   public Object apply(Object input) {
      // Write position inside a reassembled payload; it lives outside the row loop, so it is reset
      // after each event.
      int offset = 0;
      // Boxed zero reused for the next_request_ms and num_attempts columns.
      Integer zero = 0;
      switch(this.kind) {
         case 4: {
            // Reads the rows of the cursor into persisted events.
            SQLiteEventStore store = (SQLiteEventStore)this.first;
            List events = (List)this.second;
            TransportContext context = (TransportContext)this.third;
            Cursor cursor = (Cursor)input;
            Objects.requireNonNull(store);

            while(cursor.moveToNext()) {
               // Column order read here: 0 id, 1 transport name, 2 timestamp, 3 uptime, 4 payload
               // encoding, 5 inline payload, 6 code, 7 inline flag; the query behind the cursor
               // must select them in that order.
               long id = cursor.getLong(0);
               boolean inline;
               if (cursor.getInt(7) != 0) {
                  inline = true;
               } else {
                  inline = false;
               }

               EventBuilder builder = new EventBuilder();
               builder.attributes = new HashMap();
               builder.setTransportName(cursor.getString(1));
               builder.setTimestamp(cursor.getLong(2));
               builder.setUptime(cursor.getLong(3));
               String encodingName;
               BackendName encoding;
               if (inline) {
                  encodingName = cursor.getString(4);
                  // A null encoding column maps to EMPTY_BACKEND instead of a BackendName with a
                  // null name.
                  if (encodingName == null) {
                     encoding = SQLiteEventStore.EMPTY_BACKEND;
                  } else {
                     encoding = new BackendName(encodingName);
                  }

                  byte[] blob = cursor.getBlob(5);
                  builder.setPayload(new EncodedPayload(encoding, blob));
               } else {
                  encodingName = cursor.getString(4);
                  if (encodingName == null) {
                     encoding = SQLiteEventStore.EMPTY_BACKEND;
                  } else {
                     encoding = new BackendName(encodingName);
                  }

                  // Payloads too large to be inlined are stored in ordered chunks.
                  SQLiteDatabase db = store.getDb();
                  // Chunks come back sorted by sequence_num, matching the 1-based numbering used
                  // when they were written.
                  Cursor chunks = db.query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(id)}, null, null, "sequence_num");

                  byte[] bytes;
                  try {
                     ArrayList parts = new ArrayList();

                     int total;
                     int length;
                     // First pass collects the chunks and sums their lengths so the result array
                     // is sized once; chunks of 4, 4 and 2 bytes give total 10.
                     for(total = 0; chunks.moveToNext(); total += length) {
                        byte[] chunk = chunks.getBlob(0);
                        parts.add(chunk);
                        length = chunk.length;
                     }

                     bytes = new byte[total];

                     // Second pass copies each chunk at the running offset: the 4, 4, 2 example
                     // lands at positions 0, 4 and 8.
                     for(int index = 0; index < parts.size(); ++index) {
                        byte[] part = (byte[])parts.get(index);
                        System.arraycopy(part, 0, bytes, offset, part.length);
                        offset += part.length;
                     }
                  } finally {
                     // The chunk cursor is closed even when a read throws.
                     chunks.close();
                  }

                  builder.setPayload(new EncodedPayload(encoding, bytes));
               }

               // The builder's code stays unset when the column is SQL NULL.
               if (!cursor.isNull(6)) {
                  builder.code = cursor.getInt(6);
               }

               EventInternal event = builder.build();
               events.add(new PersistedEvent(id, context, event));
               // Without this reset the next chunked row would start copying past its own array
               // start.
               offset = 0;
            }

            return null;
         }
         // Kind 5, and any kind other than 4, takes this branch; input is the database the rows
         // are written to.
         default: {
            // Stores one event, or returns -1 when the database is full.
            SQLiteEventStore store = (SQLiteEventStore)this.first;
            TransportContext context = (TransportContext)this.second;
            EventInternal event = (EventInternal)this.third;
            SQLiteDatabase db = (SQLiteDatabase)input;
            Long result;
            // Storage in use is page_count times page_size; 2500 pages of 4096 bytes is 10,240,000
            // bytes, and if maxStorageBytes is at or below that the event is refused before
            // anything is written.
            long pageCount = store.getDb().compileStatement("PRAGMA page_count").simpleQueryForLong();
            long pageSize = store.getDb().compileStatement("PRAGMA page_size").simpleQueryForLong();
            if (pageSize * pageCount >= store.config.maxStorageBytes) {
               result = -1L;
               return result;
            }

            // An existing transport_contexts row is reused; otherwise a new one is inserted and
            // its row id links the event.
            Long contextId = store.findContextId(db, context);
            long contextRowId;
            if (contextId != null) {
               contextRowId = contextId;
            } else {
               ContentValues contextValues = new ContentValues();
               BackendContext backend = (BackendContext)context;
               contextValues.put("backend_name", backend.backendName);
               contextValues.put("priority", Integer.valueOf(PriorityMapper.toInt(backend.priority)));
               contextValues.put("next_request_ms", zero);
               byte[] extras = backend.extras;
               if (extras != null) {
                  // Extras are stored as Base64 text; with no extras the column is left out of the
                  // row.
                  contextValues.put("extras", Base64.encodeToString(extras, Base64.DEFAULT));
               }

               contextRowId = db.insert("transport_contexts", null, contextValues);
            }

            int maxBlobBytes = store.config.maxBlobBytes;
            byte[] payload = event.encodedPayload.bytes;
            boolean inline;
            // Payloads up to and including maxBlobBytes stay in the events row; larger ones are
            // split into event_payloads.
            if (payload.length <= maxBlobBytes) {
               inline = true;
            } else {
               inline = false;
            }

            ContentValues values = new ContentValues();
            values.put("context_id", contextRowId);
            values.put("transport_name", event.transportName);
            values.put("timestamp_ms", event.eventMillis);
            values.put("uptime_ms", event.uptimeMillis);
            values.put("payload_encoding", event.encodedPayload.encoding.name);
            values.put("code", event.code);
            values.put("num_attempts", zero);
            values.put("inline", inline);
            byte[] storedPayload;
            if (inline) {
               storedPayload = payload;
            } else {
               // Chunked events keep an empty payload column so the row is still written with a
               // non-null blob.
               storedPayload = new byte[0];
            }

            values.put("payload", storedPayload);
            long eventId = db.insert("events", null, values);
            if (!inline) {
               double length = payload.length;
               double chunkSize = maxBlobBytes;
               // A 10-byte payload with maxBlobBytes 4 gives ceil(2.5) = 3 chunks, numbered 1 to
               // 3.
               int chunkCount = (int)Math.ceil(length / chunkSize);

               for(int sequence = 1; sequence <= chunkCount; ++sequence) {
                  // Chunk n covers [(n-1)*max, n*max), with Math.min trimming the last one: for
                  // the 10-byte example [0,4), [4,8) and [8,10).
                  byte[] chunk = Arrays.copyOfRange(payload, (sequence - 1) * maxBlobBytes, Math.min(sequence * maxBlobBytes, payload.length));
                  ContentValues chunkValues = new ContentValues();
                  chunkValues.put("event_id", eventId);
                  chunkValues.put("sequence_num", sequence);
                  chunkValues.put("bytes", chunk);
                  db.insert("event_payloads", null, chunkValues);
               }
            }

            // Each attribute becomes one event_metadata row keyed by the event id, with key and
            // value cast to String.
            Iterator iterator = Collections.unmodifiableMap(event.attributes).entrySet().iterator();

            while(iterator.hasNext()) {
               Map.Entry entry = (Map.Entry)iterator.next();
               ContentValues metadata = new ContentValues();
               metadata.put("event_id", eventId);
               metadata.put("name", (String)entry.getKey());
               metadata.put("value", (String)entry.getValue());
               db.insert("event_metadata", null, metadata);
            }

            // Returning the row id lets storeEvent tell a stored event from the -1 refusal.
            result = eventId;
            return result;
         }
      }
   }

   @Override
   public void launchIntent(Object arg) {
      Context context = (Context)this.first;
      Intent intent = (Intent)this.second;
      Uri uri = (Uri)this.third;
      // Kind 0: first is the context, second the intent to launch and third the uri to share.
      PackageManager packageManager = context.getPackageManager();
      // Only activities that accept implicit intents are listed.
      List matches = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
      Iterator iterator = matches.iterator();

      // Every app that can handle the intent may read the uri.
      while(iterator.hasNext()) {
         // Every matching package gets read access before the launch.
         context.grantUriPermission(((ResolveInfo)iterator.next()).activityInfo.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
      }

      // With more than one handler the intent is wrapped in a chooser titled with the app name
      // plus the current language's suffix; with one or no handler it is started as is.
      if (matches.size() > 1) {
         intent = Intent.createChooser(intent, context.getResources().getString(R.string.app_name) + LanguageUtils.getCurrentLanguage().chooserSuffix);
         context.startActivity(intent);
      } else {
         context.startActivity(intent);
      }
   }

   /**
    * In kind 1, index is a position in LanguageUtils.languageCodes; otherwise it is a theme number
    * compared with ThemeHelper.currentTheme.
    */
   public void applyChoice(int index) {
      switch(this.kind) {
         case 1:
            SharedPreferences prefs = (SharedPreferences)this.first;
            PremiumDialog dialog = (PremiumDialog)this.second;
            Activity activity = (BaseActivity)this.third;
            String[] codes = LanguageUtils.languageCodes;
            // The stored locale falls back to the device language, so picking that language with
            // nothing saved counts as no change and only shows a toast.
            if (prefs.getString("locale", Locale.getDefault().getLanguage()).equals(codes[index])) {
               Toast.makeText(activity, LanguageUtils.getCurrentLanguage().languageNames, Toast.LENGTH_LONG).show();
            } else {
               dialog.dismiss();
               String code = LanguageUtils.languageCodes[index];
               // The new code is saved to the private "prefs" file and the activity recreated so
               // it reloads under that locale.
               SharedPreferences.Editor editor = activity.getApplicationContext().getSharedPreferences("prefs", Context.MODE_PRIVATE).edit();
               editor.putString("locale", code);
               editor.apply();
               activity.recreate();
            }
            break;
         // Kind 2, and any kind other than 1, handles a theme choice.
         default:
            PremiumDialog promoDialog = (PremiumDialog)this.first;
            MainActivity mainActivity = (MainActivity)this.second;
            BaseActivity baseActivity = (BaseActivity)this.third;
            if (PremiumManager.isPremium) {
               // Picking the current theme shows a toast and leaves the dialog open.
               if (index != ThemeHelper.currentTheme) {
                  promoDialog.dismiss();
                  ThemeHelper.applyTheme(index, mainActivity);
               } else {
                  Toast.makeText(baseActivity, LanguageUtils.getCurrentLanguage().translatorNames, Toast.LENGTH_LONG).show();
               }
            } else {
               // Non-premium users see the promo dialog tagged with the chosen theme, such as
               // "theme:3" for index 3.
               mainActivity.getMainFragment().premiumManager.showPromoDialog(promoDialog, "theme:" + index);
            }
      }
   }

   /**
    * Each constructor fixes the kind that decides which method may use the instance: 0
    * launchIntent, 1 and 2 applyChoice, 3 storeEvent, 4 and 5 apply, 6 accept, 7 then.
    */
   public StoreTask(Context context, Intent intent, Uri uri) {
      this.kind = 0;
      this.first = context;
      this.second = intent;
      this.third = uri;
   }

   public StoreTask(SharedPreferences prefs, PremiumDialog dialog, BaseActivity activity) {
      this.kind = 1;
      this.first = prefs;
      this.second = dialog;
      this.third = activity;
   }

   public StoreTask(com.google.firebase.remoteconfig.tJZuM03Swmu config, Task firstTask, Task secondTask) {
      this.kind = 7;
      this.first = config;
      this.second = firstTask;
      this.third = secondTask;
   }

   /**
    * apply adds the rebuilt events to this list in place, so the caller reads results from its own
    * reference.
    */
   public StoreTask(SQLiteEventStore store, List events, TransportContext context) {
      this.kind = 4;
      this.first = store;
      this.second = events;
      this.third = context;
   }

   /**
    * storeEvent builds this kind itself to run the insert inside the store's transaction.
    */
   public StoreTask(SQLiteEventStore store, TransportContext context, EventInternal event) {
      this.kind = 5;
      this.first = store;
      this.second = context;
      this.third = event;
   }

   public StoreTask(PremiumDialog dialog, MainActivity activity, BaseActivity baseActivity) {
      this.kind = 2;
      this.first = dialog;
      this.second = activity;
      this.third = baseActivity;
   }

   public StoreTask(EventSink sink, EventData data, Callback callback) {
      this.kind = 6;
      this.first = sink;
      this.second = data;
      this.third = callback;
   }

   public StoreTask(EventStoreHost host, TransportContext context, EventInternal event) {
      this.kind = 3;
      this.first = host;
      this.second = context;
      this.third = event;
   }
}
