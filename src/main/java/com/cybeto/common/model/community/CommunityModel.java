/*
 * Empty class with no members; unlike most models here, it does not extend BaseReqModel.
 */
package com.cybeto.common.model.community;

public class CommunityModel {
}
