// Stand-in for the dog.abcd "Anti" utilities (not served here): only the members this app calls.
package dog.abcd.lib.permission;

public interface AntiPermissionListener {
    /**
     * granted: all requested permissions now granted; denied: refused this time, may be asked
     * again; refused: refused for good, only the app settings can grant them.
     */
    void onPermissionRequestFinish(String[] granted, String[] denied, String[] refused);
}
