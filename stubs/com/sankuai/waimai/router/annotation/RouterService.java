// Stand-in for WMRouter's @RouterService (com.sankuai.waimai.router, not served). Without WMRouter's annotation processor an
// implementation is found through META-INF/services/<interface name>; key defaults to the class's simple name.
package com.sankuai.waimai.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RouterService {
    Class[] interfaces() default {};

    String[] key() default {};

    boolean singleton() default false;
}
