package unnamed;

/**
 * Read access to an account's name, id, preferences and repository.
 */
public interface AccountInfo {
   String getName2();

   String getId2();

   AccountPreferences getPreferences();

   AccountRepository getRepository();
}
