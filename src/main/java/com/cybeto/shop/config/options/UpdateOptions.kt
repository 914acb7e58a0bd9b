/*
 * Declares an empty options type that AppUpdateConfig carries as its options.
 */
package com.cybeto.shop.config.options

class UpdateOptions
