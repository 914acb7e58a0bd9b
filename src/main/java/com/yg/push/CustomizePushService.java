/*
 * Subclasses the push SDK's service without adding or overriding anything.
 */
package com.yg.push;

import com.igexin.sdk.PushService;

public class CustomizePushService extends PushService {

}
