// Stand-in for Firebase Storage (a cloud file server, not served here): a small working replacement
// that serves the files of a local folder, named by the system property firebase.storage.dir.
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    public static final String FOLDER_PROPERTY = "firebase.storage.dir";

    public static FirebaseStorage getInstance() {
        return new FirebaseStorage();
    }

    public StorageReference getReference() {
        return new StorageReference(new File(System.getProperty(FOLDER_PROPERTY, "")));
    }
}
