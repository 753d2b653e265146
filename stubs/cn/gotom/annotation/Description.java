/*
 * Stand-in for the cn.gotom framework's Description annotation, which no registry serves.
 */
package cn.gotom.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 描述说明
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Description {
    String value();
}
