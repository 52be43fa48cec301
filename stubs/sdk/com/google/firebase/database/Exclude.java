// Stand-in for Firebase Realtime Database's @Exclude (com.google.firebase.database), not served by
// Maven Central: a getter, setter or field so marked is neither written nor read.
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface Exclude {
}
