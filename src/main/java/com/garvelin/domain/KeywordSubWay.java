/*
 * Groups KeyWordSubWayLines entries under one subway name. The setter stores the given list
 * reference and the getter returns that same list, so callers share it.
 */
package com.garvelin.domain;

import java.io.Serializable;
import java.util.List;

public class KeywordSubWay implements Serializable {

	private String subwayname;

	private List<KeyWordSubWayLines> subwaylines;



	public String getSubwayname() {
		return subwayname;
	}

	public void setSubwayname(String subwayname) {
		this.subwayname = subwayname;
	}

	public List<KeyWordSubWayLines> getSubwaylines() {
		return subwaylines;
	}

	public void setSubwaylines(List<KeyWordSubWayLines> subwaylines) {
		this.subwaylines = subwaylines;
	}
}
