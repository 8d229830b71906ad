// Stand-in for Firebase's FirebaseRemoteConfig under a readable name (e6.e_2 is it).
package config;

public interface RemoteConfig {
    /** The active value of a key, "" when it has none. */
    String getString(String key);
}
