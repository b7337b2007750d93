/*
 * Serializable type that declares no fields beyond its serialVersionUID.
 */
package com.garvelin.model;

import java.io.Serializable;

/**
 * 支付用户信息（暂未使用）
 */
public class UserInfo implements Serializable {
	private static final long serialVersionUID = 1L;
}
