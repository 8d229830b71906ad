/*
 * Lazy singleton over one private SharedPreferences file. Reads go directly to the preferences.
 * Writes are staged in a single shared editor until apply() is called, and only then become
 * visible to getString.
 */
package app.currency;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceStore {

  /**
   * Created on the first getInstance call and reused for every later one, whatever Context is
   * passed.
   */
  public static PreferenceStore instance = null;
  public final boolean useApply;
  public static SharedPreferences sharedPreferences = null;
  public SharedPreferences.Editor editor;

  public PreferenceStore(Context context) {
    super();
    // Each construction reassigns the static preferences reference.
    sharedPreferences = context.getSharedPreferences("TeleTraderCurrencyConverter", Context.MODE_PRIVATE);
    editor = sharedPreferences.edit();
    // Because useApply is set to true here, apply() writes through editor.apply(), which persists
    // in the background.
    useApply = true;
  }

  public static PreferenceStore getInstance(Context context) {
    if (instance == null) {
      instance = new PreferenceStore(context);
    }
    return instance;
  }

  public void apply() {
    if (useApply) {
      editor.apply();
    } else {
      editor.commit();
    }
  }

  public String getString(String key, String deflt) {
    return sharedPreferences.getString(key, deflt);
  }

  public void putString(String key, String value) {
    // Staged only; getString keeps returning the old value until apply() runs.
    editor.putString(key, value);
  }
}
