/*
 * Serializable base with a fixed serialVersionUID, extended by most models here.
 */
package com.cybeto.common.model;

import java.io.Serializable;

public class BaseReqModel implements Serializable {
	private static final long serialVersionUID = -987505134009109592L;

	public BaseReqModel() {
		super();
	}

}
