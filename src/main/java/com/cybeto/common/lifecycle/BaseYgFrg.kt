/*
 * Empty fragment base that only extends BaseYgLifecycleFragment under this name.
 */
package com.cybeto.common.lifecycle

open class BaseYgFrg : BaseYgLifecycleFragment()
