/*
 * Bundles several callbacks around one target. The constructor fixes kind, which selects what e
 * does, while apply and a cast the target directly. apply fills a map of metadata sets from a
 * cursor, e either forwards a flag or stores a model file path in preferences, and a puts a buffer
 * back on the target's list.
 */
package app.transport.store;

import android.database.Cursor;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.zalrirel.facie.Facie;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import prefs.AppPreferences;

/** Shared callback; {@link #kind} and the type of the target decide which interface is in use. */
public final class CursorMapper implements SqlEventStore.Function, v9.f_2.a_2, vd.e_2 {
  public final int kind;
  public final Object target;

  @Override
  public void e(Object obj) {
    // Kind 2 forwards the Boolean, and every other kind takes the preferences path below.
    switch (kind) {
      case 2:
        RemoteConfigManager.a((RemoteConfigManager) this.target, (Boolean) obj);
        return;
      default:
        {
          Facie facie = (Facie) this.target;
          bh.a_2 model = (bh.a_2) obj;
          File file;
          if (model == null) {
            file = null;
          } else {
            file = model.a();
          }
          // A null model, or a model with no file, leaves the stored path unchanged.
          if (file != null) {
            AppPreferences preferences = facie.getPreferences();
            String path = file.getPath();
            preferences.getStore().putString("local_model_path", path);
            Log.d("MESAJLARIM", Intrinsics.stringPlus("The Path ", file.getPath()));
          }
          return;
        }
    }
  }

  @Override
  public void a(v9.f_2 buffer) {
    db.c_2 decoder = (db.c_2) this.target;
    db.c_2.c_3 outputBuffer = (db.c_2.c_3) buffer;
    // Clears two fields of the buffer before putting it back on the target's list b.
    outputBuffer.s = 0;
    outputBuffer.u = null;
    decoder.b.add(outputBuffer);
  }

  @Override
  public Object apply(Object obj) {
    Map<Long, Set<SqlEventStore.MetadataEntry>> map =
        (Map<Long, Set<SqlEventStore.MetadataEntry>>) this.target;
    Cursor cursor = (Cursor) obj;
    // Groups rows by the long in column 0. For example, rows (5,a,x) and (5,b,y) leave one set
    // under key 5 holding two entries. The filled map is the result, so null is returned.
    while (cursor.moveToNext()) {
      long j = cursor.getLong(0);
      Set hashSet = (Set) map.get(Long.valueOf(j));
      if (hashSet == null) {
        hashSet = new HashSet();
        map.put(Long.valueOf(j), hashSet);
      }
      hashSet.add(
          new SqlEventStore.MetadataEntry(
                cursor.getString(1),
                cursor.getString(2),
                null));
    }
    return null;
  }

  public CursorMapper(db.c_2 target) {
    this.kind = 1;
    this.target = target;
  }

  public CursorMapper(Map target) {
    this.kind = 0;
    this.target = target;
  }

  public CursorMapper(RemoteConfigManager target) {
    this.kind = 2;
    this.target = target;
  }

  public CursorMapper(Facie target) {
    this.kind = 3;
    this.target = target;
  }
}
