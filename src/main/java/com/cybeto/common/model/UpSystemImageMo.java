package com.cybeto.common.model;

/**
 * Body of POST /users/prc/cache (ApiService.uploadSystemImage). Nothing in the app sends it yet,
 * so it carries no fields.
 */
public class UpSystemImageMo extends BaseReqModel {
}
