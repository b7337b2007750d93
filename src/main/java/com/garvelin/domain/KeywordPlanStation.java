/*
 * Airport or station entry; it inherits its name and coordinates from KeywordHote unchanged.
 */
package com.garvelin.domain;

/**
 * 机场/车站：字段与热门地点相同
 */
public class KeywordPlanStation extends KeywordHote {

	private static final long serialVersionUID = 1L;
}
