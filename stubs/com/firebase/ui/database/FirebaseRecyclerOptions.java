// Stand-in for FirebaseUI's adapter options: the reference to list and the model class.
package com.firebase.ui.database;

import com.google.firebase.database.DatabaseReference;

public class FirebaseRecyclerOptions<T> {
    final DatabaseReference ref;
    final Class<T> modelClass;

    private FirebaseRecyclerOptions(DatabaseReference ref, Class<T> modelClass) {
        this.ref = ref;
        this.modelClass = modelClass;
    }

    public static class Builder<T> {
        private DatabaseReference ref;
        private Class<T> modelClass;

        public Builder<T> setQuery(DatabaseReference ref, Class<T> modelClass) {
            this.ref = ref;
            this.modelClass = modelClass;
            return this;
        }

        /**
         * Without setQuery this gives a null reference, where FirebaseUI's build throws.
         */
        public FirebaseRecyclerOptions<T> build() {
            return new FirebaseRecyclerOptions<>(ref, modelClass);
        }
    }
}
