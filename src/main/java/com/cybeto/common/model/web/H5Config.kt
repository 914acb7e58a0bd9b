/*
 * Pairs a path name with a referer, and either may be null.
 */
package com.cybeto.common.model.web

class H5Config(val pathname:String?,
               val referer:String?)
