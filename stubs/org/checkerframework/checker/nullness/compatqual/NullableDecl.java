// Stand-in for checker-compat-qual's NullableDecl annotation (not served).
package org.checkerframework.checker.nullness.compatqual;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface NullableDecl {
}
