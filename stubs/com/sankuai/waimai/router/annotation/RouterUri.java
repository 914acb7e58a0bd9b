// Stand-in for WMRouter's @RouterUri (com.sankuai.waimai.router, not served). Without WMRouter's annotation processor an
// annotated activity is found through the resource META-INF/router/uris, which lists the class names.
package com.sankuai.waimai.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RouterUri {
    String[] path();
}
