// Stand-in for Firebase Storage (a cloud file server, not served here): a small working replacement
// that serves the files of a local folder, named by the system property firebase.storage.dir; with
// the property unset there is no folder and every download fails.
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    public static final String FOLDER_PROPERTY = "firebase.storage.dir";

    public static FirebaseStorage getInstance() {
        return new FirebaseStorage();
    }

    public StorageReference getReference() {
        String folder = System.getProperty(FOLDER_PROPERTY);
        return new StorageReference(folder == null ? null : new File(folder));
    }
}
