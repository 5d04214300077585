/*
 * Annotation kept at runtime and used as the scope of ActivityComponent.
 */
package com.melrovo.traffic.warning.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
